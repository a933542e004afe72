/*
 * Builds a row of drag buttons that insert operator and digit text into a focused CodeEditor, and
 * shows that row only while the on-screen keyboard takes space. setupDirectionButtons registers
 * two layout listeners on the anchor view. The first runs once to size and fill the row from the
 * anchor's width. The second stays registered and toggles visibility on every layout pass.
 */
package casio.ui2;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import casio.settings.PreferenceStore;

import com.soltavik.common.util.UiScale;
import com.soltavik.ide.editor.view.CodeEditor;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.dragbutton.DirectionButton;
import com.solriria.calc.casio.business.view.dragbutton.DirectionDragListener;
import com.solriria.calc.casio.business.view.dragbutton.DirectionRow;
import com.solriria.calc.casio.business.view.dragbutton.DragSource;

import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class KeypadFragment extends Fragment {

    public CharBuffer createCharBuffer() {
        return null;
    }

    protected void setupDirectionButtons(final LinearLayout container, final View anchor) {
        // With no container this returns at once and registers nothing on the anchor.
        if (container == null) return;
        // When the preference is off, the row is hidden and neither listener is added.
        if (!PreferenceStore.getInstance(getContext()).isDirectionBarEnabled()) {
            container.setVisibility(View.GONE);
            return;
        }
        // Each map holds five strings for one button; there are eight maps, so at most eight
        // buttons are added.
        final ArrayList<HashMap<String, String>> maps = new ArrayList<>();
        maps.add(DirectionRow.createMap("+", "-", "*", "/", "^"));
        maps.add(DirectionRow.createMap(",", "(", ")", "[", "]"));
        maps.add(DirectionRow.createMap(":=", "{", "}", "++", "--"));
        maps.add(DirectionRow.createMap(";", "/=", "+=", "-=", "*="));
        maps.add(DirectionRow.createMap("->", "&&", "||", "!", "/;"));
        maps.add(DirectionRow.createMap(".", ">", "<", "==", "!="));
        maps.add(DirectionRow.createMap("0", "1", "2", "3", "4"));
        maps.add(DirectionRow.createMap("5", "6", "7", "8", "9"));
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself makes the row build once, on the first layout, when the anchor
                // has a real width.
                anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = anchor.getWidth();
                // Example: if 75 dp were 200 px, a width of 1080 gives 5 buttons, so the first
                // five maps are used.
                int visibleButtons = width / UiScale.dpToPx(anchor.getContext(), 75);
                container.removeAllViews();
                for (int i = 0; i < Math.min(visibleButtons, maps.size()); i++) {
                    HashMap<String, String> hashMap = maps.get(i);
                    DirectionButton item = (DirectionButton) LayoutInflater.from(getContext()).inflate(R.layout.direction_button, null);
                    item.setDirectionTextMap(hashMap);
                    item.setOnDragListener(new DirectionDragListener() {
                        @Override
                        public boolean onDirectionDrag(View view, DragSource dragSource, String selectedText, boolean isTapAction) {
                            // Only a tap inserts text, and only when the focused view is a
                            // CodeEditor; the listener always returns false.
                            if (isTapAction) {
                                View currentFocus = KeypadFragment.this.getActivity().getWindow().getCurrentFocus();
                                if (currentFocus instanceof CodeEditor) {
                                    ((CodeEditor) currentFocus).insert(selectedText);
                                }
                            }
                            return false;
                        }
                    });
                    // A zero width with weight 1 and a height of MATCH_PARENT shares the row's
                    // width equally among the buttons.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
                    layoutParams.weight = 1.0f;
                    container.addView(item, layoutParams);
                }
                // The weight sum uses visibleButtons, not the number added. With room for 10 but
                // only 8 maps, each button takes a tenth and two slots stay empty.
                container.setWeightSum((float) visibleButtons);
            }
        });
        // Show the bar only while the soft keyboard takes up part of the screen
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                anchor.getWindowVisibleDisplayFrame(rect);
                // Example: a root height of 2000 with a visible frame of 1100 gives 900 > 300, so
                // the row shows. With no keyboard the difference stays small and the row hides.
                if (anchor.getRootView().getHeight() - (rect.bottom - rect.top) > 300) {
                    container.setVisibility(View.VISIBLE);
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        });
    }
}
