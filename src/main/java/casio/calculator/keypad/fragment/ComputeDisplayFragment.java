/*
 * Shows an input expression and its result, keeping its own copies in two Cells that outlive the
 * views. After the view is created, it binds the output view and applies the font and text size.
 * It then restores the cells from one source: a JSON expression in the arguments, else the
 * saved-instance bundle, else the local database. onExpression fades the output view and copies
 * each new expression into result. Both cells are written under the keys from updateOutputType()
 * and updateAngleMode(), to the bundle on save and to the database on destroy. With the custom
 * display setting on and a license, each idle call clears the list display and rebinds the input
 * and output views to a new row in it.
 */
package casio.calculator.keypad.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import casio.calculator.display.BaseDisplayFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.core.array.Cell;
import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;
import casio.font.FontLoader;
import casio.storage.SerialDatabase;
import casio.serialize.BundleSerializer;
import casio.serialize.JsonTokenReader;
import casio.view.Scrollable;
import casio.view.editor.CellView;

import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.ListDisplayView;
import com.solriria.calc.casio.business.view.display.DecimalDisplayView;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;

/**
 * Fragment that shows the input expression and its result
 */
public class ComputeDisplayFragment extends BaseDisplayFragment {
    public static final String TAG = "ComputeDisplayFragment";
    protected DecimalDisplayView displayOutput;
    protected ListDisplayView listDisplay;
    /**
     * Final and changed only in place. setExpression, restoreState, restoreArguments and
     * restoreFromLocal fill it, and it is saved under the updateOutputType() key.
     */
    protected final Cell expression = new Cell();
    /**
     * Filled by onExpression and by the restore paths, and saved under the updateAngleMode() key
     * so the restore paths can show the last result again.
     */
    protected final Cell result = new Cell();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                  Bundle savedInstanceState) {
        // attachToRoot is false: the fragment returns the view and the framework adds it to
        // container.
        return inflater.inflate(R.layout.yqytnogfv_nsechw_abgtrjenwkso_namodwi_fijwdgickdcnemh, container, false);
    }

    /**
     * clear the list display and create a new display view when the custom display is available
     */
    @Override
    public void onIdle() {
        // isShowingResult repeats both checks and also needs listDisplay; when either check fails,
        // the list display is left as it is.
        if (settings.isCustomDisplay() && LicenseManager.isLicensed(getContext())) {
            ListDisplayView listDisplay = this.listDisplay;
            if (listDisplay != null) {
                listDisplay.clear();
                // After clear(), this creates a fresh row and moves the input and output views
                // into it; its boolean return is ignored here.
                isShowingResult();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.displayOutput = (DecimalDisplayView) view.findViewById(R.id.display_output);
        this.listDisplay = (ListDisplayView) view.findViewById(R.id.list_display_view);

        // Order matters: the output view is configured and sized before restoreArguments pushes
        // the restored cells into the input and output views.
        setupOutput(this.displayOutput);
        refreshDisplay();
        restoreArguments(savedInstanceState);
    }

    /**
     * set the expression and keep a copy of it
     *
     * @param expr - the expression will be set
     */
    @Override
    public void setExpression(Cell expr) {
        super.setExpression(expr);
        // Stores a new Cell built from expr, not expr itself; onDestroy() and onSaveInstanceState()
        // save this under the expression key.
        this.expression.replaceWith(new Cell(expr));
    }


    protected void setupOutput(final DecimalDisplayView display) {
        // The output view only shows results: its cursor is turned off both ways, and taps go to
        // the inherited clickListener.
        display.getCursor().setEnabled(false);
        display.setCursorEnable(false);
        display.setOnClickListener(clickListener);
        // The font chosen in the font chooser goes to the input and the output; with none stored
        // both keep the default typeface.
        final ExpressionDisplay input = (ExpressionDisplay) inputDisplay;
        String font = settings.getFontName();
        if (!font.isEmpty()) {
            // The typefaces are set inside onLoaded, so both views keep their current typeface
            // until the loader calls back.
            FontLoader.loadTypeface(getContext(), font, new FontLoader.TypefaceCallback() {
                @Override
                public void onLoaded(Typeface typeface) {
                    display.setTypeface(typeface);
                    input.setTypeface(typeface);
                }
            });
        }
    }


    /**
     * Returns the storage key for the expression cell. The same string is used for the database in
     * onDestroy and restoreFromLocal, and for the bundle in onSaveInstanceState and restoreState.
     */
    protected String updateOutputType() {
        return "math_display_expression.class";
    }

    /**
     * Storage key for the result cell, used in the same four places as the expression key.
     */
    protected String updateAngleMode() {
        return "math_display_result.class";
    }


    /**
     * get the view that shows the output of the expression
     */
    public DecimalDisplayView getOutputView() {
        return displayOutput;
    }

    @Override
    public void onDestroy() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) "onDestroy() called");
        // Both cells are saved before super.onDestroy() runs; restoreFromLocal() reads them back under
        // the same keys.
        SerialDatabase db = new SerialDatabase(getContext());
        db.saveObject(updateOutputType(), expression);
        db.saveObject(updateAngleMode(), result);
        super.onDestroy();
    }

    @Override
    public void onExpression(final Cell expr) {
        // Returns early unless the fragment is added, which also leaves result unchanged.
        if (!isAdded()) return;
        // This is null until onViewCreated binds it, in which case the animation is skipped but
        // result is still updated below.
        final DecimalDisplayView display = getOutputView();
        if (display != null) {
            // An empty expression fades the output to alpha 0 and only then clears it, so the old
            // text fades out. A non-empty expression is set as the fade-in starts. cancel() first
            // stops any fade still running, so two fades don't overlap.
            if (expr.size() == 0) {
                display.animate().cancel();
                display.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        display.setExpression(new Cell());
                    }
                }).start();
            } else {
                display.animate().cancel();
                display.animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        display.setExpression(expr);
                    }
                }).start();
            }
        }
        // Runs whether or not an output view exists, so the saved result follows every expression
        // received while the fragment is added.
        result.replaceWith(new Cell(expr));
    }


    @Override
    public void refreshDisplay() {
        super.refreshDisplay();
        // Each field is read into a local once and null-checked, since either view may not be
        // bound yet.
        ListDisplayView listDisplay = this.listDisplay;
        if (listDisplay != null) {
            listDisplay.setTextSize(this.settings.getTextSize());
        }

        DecimalDisplayView displayOutput = this.displayOutput;
        if (displayOutput != null) {
            displayOutput.setTextSize(this.settings.getTextSize());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleSerializer serializer = new BundleSerializer(getContext());
        // Written under the same keys that restoreState looks for.
        serializer.writeBundle(outState, updateOutputType(), expression);
        serializer.writeBundle(outState, updateAngleMode(), result);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (AppConfig.DEBUG)
            AppConfig.log(TAG, (Object) ("onRestoreState() called with: savedInstanceState = [" + savedInstanceState + "]"));
        // Returns before touching savedInstanceState when getContext() is null, leaving both cells as they
        // are.
        if (getContext() == null) return;
        try {
            BundleSerializer serializer = new BundleSerializer(getContext());
            // Each key is checked on its own, so a bundle holding only one cell restores that one
            // and leaves the other unchanged.
            if (savedInstanceState.containsKey(updateOutputType())) {
                Cell expr = serializer.readBundle(savedInstanceState,
                        updateOutputType(), Cell.class, true);
                expression.replaceAllWith(expr);
            }
            if (savedInstanceState.containsKey(updateAngleMode())) {
                Cell result = serializer.readBundle(savedInstanceState,
                        updateAngleMode(), Cell.class, true);
                this.result.replaceAllWith(result);
            }
        } catch (Exception e) {
            // A read failure is only printed; the views below are still refreshed from whatever
            // the cells now hold.
            e.printStackTrace();
        }
        if (getInputDisplay() != null) {
            getInputDisplay().setExpression(expression);
        }
        if (getOutputView() != null) {
            getOutputView().setExpression(result);
        }
    }

    private void restoreArguments(Bundle defaultArgs) {
        // Restore priority: a JSON expression in the arguments wins; otherwise the saved bundle is
        // used when one exists, else the local database.
        Bundle args = getArguments();
        if (args != null) {
            String type = args.getString("EXTRA_EXPRESSION_TYPE");
            String data = args.getString("EXTRA_EXPRESSION_STRING");
            // Only the type "JSON" is handled. A missing extra or any other type falls through to
            // the saved-state paths, as does a JsonException below.
            if (type != null && data != null && type.equals("JSON")) {
                try {
                    JsonObject json = new JsonObject(data);
                    JsonTokenReader reader = new JsonTokenReader();

                    //make expression
                    Cell expression = reader.readTokens(json.toValueMap());

                    if (getInputDisplay() != null) {
                        getInputDisplay().setExpression(expression);
                        // Puts the cursor after the last token; for example, a 5-token expression
                        // gets index 5.
                        getInputDisplay().setCursorIndex(expression.size());
                    }
                    this.expression.replaceWith(expression);
                    // Returning here skips restoreState and restoreFromLocal, so no saved cells
                    // are applied and result keeps its current content.
                    return;
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        }
        // A non-null bundle means the fragment is being recreated; null means a fresh start, so
        // the database copy is used.
        if (defaultArgs != null) {
            restoreState(defaultArgs);
        } else {
            restoreFromLocal();
        }
    }

    /**
     * get data from local database
     * display the old expression that you entered
     */
    private void restoreFromLocal() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) "restoreFromLocal() called");
        // With saving disabled, nothing is loaded and both cells keep their current content.
        if (settings.isSaveDisabled()) return;
        try {
            SerialDatabase db = new SerialDatabase(getContext());
            // The loads run in order inside one try. If the second load fails, expression is
            // already replaced while result and the views are not; the error is logged only in
            // debug builds.
            Cell expr = db.loadAs(updateOutputType(), Cell.class);
            expression.replaceWith(expr);

            Cell result = db.loadAs(updateAngleMode(), Cell.class);
            this.result.replaceWith(result);

            if (getOutputView() != null) {
                getOutputView().setExpression(this.result);
            }
            if (getInputDisplay() != null) {
                getInputDisplay().setExpression(expression);
            }
            if (controller != null) {
                // Also pushes the expression into the controller's input view and refreshes its
                // keyboard presenter when one exists.
                controller.getInputView().setDisplayMode(expression);
                KeyboardHost host = controller.getInputView().getPresenter();
                if (host != null) host.refresh();
            }
        } catch (Exception e) {
            if (AppConfig.DEBUG) AppConfig.error(TAG, "restoreFromLocal: " + e.getMessage());
        }
    }

    /**
     * create new instance of the {@link ComputeDisplayFragment}
     *
     * @return - new fragment
     */
    public static ComputeDisplayFragment newInstance() {
        // The bundle is empty, so restoreArguments finds no JSON extras and restores from saved
        // state or the database.
        Bundle args = new Bundle();
        ComputeDisplayFragment fragment = new ComputeDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * set up a new display view in the list display
     */
    @Override
    public boolean isShowingResult() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) "createNewDisplayView() called");
        //the original text view no longer necessary
        if (settings.isCustomDisplay() && LicenseManager.isLicensed(getContext()) && listDisplay != null) {
            if (inputDisplay != null) {
                ((View) inputDisplay).setId(View.NO_ID);
                inputDisplay.setCursorEnable(false);
            }
            DecimalDisplayView displayOutput = this.displayOutput;
            if (displayOutput != null) {
                displayOutput.setId(View.NO_ID);
                // The old output stops reacting to taps; setupOutput below gives the new one the
                // click listener, the font and a disabled cursor.
                this.displayOutput.setOnClickListener(null);
            }

            final View root = listDisplay.createView();

            // From here on, inputDisplay and displayOutput point into the new row, so every later
            // call works on it.
            inputDisplay = (CellView) root.findViewById(R.id.display_input);
            View scrollView = root.findViewById(R.id.display_input_scroll_view);
            // The scroll view is attached only when it implements Scrollable.
            if (scrollView instanceof Scrollable && inputDisplay != null) {
                inputDisplay.setScrollView((Scrollable) scrollView);
            }

            this.displayOutput = (DecimalDisplayView) root.findViewById(R.id.display_output);
            setupOutput(this.displayOutput);

            // The listener removes itself on its first call, so scrollDisplay is scrolled to the
            // fixed x offset just once, after the new row is laid out. Before Jelly Bean, the
            // older removal method name is used.
            root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    if (scrollDisplay != null) scrollDisplay.scrollTo(130, 0);
                }
            });

            return true;
        }
        return false;
    }
}
