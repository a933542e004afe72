package com.solriria.calc.casio.business.main;

import static org.junit.Assert.assertEquals;

import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import casio.calculator.mode.Mode;
import casio.calculator.mode.ModeRegistry;

import com.solriria.calc.casio.business.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Clicks the calculator's keys by id, picks modes and popup menu entries, and reads back what its
 * display shows.
 */
public class Keys {
    final MainActivity activity;

    /** The calculator's main screen, started afresh. */
    Keys() {
        this(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    Keys(MainActivity activity) {
        this.activity = activity;
    }

    void click(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    String input() {
        return text(R.id.display_input);
    }

    String output() {
        return text(R.id.display_output);
    }

    private String text(int id) {
        CharSequence text = activity.findViewById(id).getContentDescription();
        return text == null ? "" : text.toString();
    }

    /** Evaluation runs in the background; the first one also starts the engine. */
    void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The keys, then "=", and the result that the engine works out in the background. */
    void calculate(String result, int... ids) throws InterruptedException {
        click(ids);
        click(R.id.btn_equals);
        waitFor(() -> output().equals(result));
        assertEquals(result, output());
    }

    /** Lays a list out on a whole screen, as the device would. */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Chooses the mode in the list that MODE opens. */
    void pickMode(Mode mode) {
        click(R.id.btn_modes);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        int position = ModeRegistry.getAllModes().indexOf(mode);
        list.scrollToPosition(position);
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.root_view).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Chooses an item, by its title, in a group of the popup menu that the last key opened. */
    void chooseInPopup(String title) {
        ListAdapter items = findList(Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView()).getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            SubMenu group = ((MenuItem) items.getItem(i)).getSubMenu();
            for (int j = 0; group != null && j < group.size(); j++) {
                if (title.contentEquals(group.getItem(j).getTitle())) {
                    group.performIdentifierAction(group.getItem(j).getItemId(), 0);
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        throw new AssertionError(title + " is not in the menu");
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /** The preference with the title on a settings page, or in a group of it; null where there is none. */
    public static Preference byTitle(PreferenceGroup group, String title) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (title.contentEquals(String.valueOf(preference.getTitle()))) return preference;
            if (preference instanceof PreferenceGroup) {
                Preference found = byTitle((PreferenceGroup) preference, title);
                if (found != null) return found;
            }
        }
        return null;
    }
}
