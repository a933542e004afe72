/*
 * An abstract Android fragment that shows the calculator's input expression and drives the status
 * bar, zoom buttons and shortcut buttons of its host activity. In onViewCreated it loads settings,
 * binds views, wires buttons and then configures the input CellView, in that order. The input
 * display comes from the fragment's own layout, but the progress bar and status views are looked
 * up on the activity, so they are null when the activity layout lacks those ids. The presenter
 * arrives later through setController, and most callbacks check it for null. Cursor position and
 * visibility survive recreation through onSaveInstanceState and setupInput.
 */
package casio.calculator.display;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import casio.calculator.CalculatorContract;
import casio.calculator.dialogs.ResultFormatDialog;
import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.mode.Mode;
import casio.core.array.Cell;
import casio.engine.config.NumberFormat;
import casio.e.a.result.ListHolder;
import casio.e.a.result.OutputResult;
import casio.settings.PreferenceStore;
import casio.util2.FeedbackHelper;
import casio.view.Scrollable;
import casio.view.editor.CellView;

import com.soltavik.common.util.UiScale;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.formulas.FormulaActivity;
import com.solriria.calc.casio.business.premium.PremiumActivity;

/**
 * Fragment used for displaying data.
 * <p>
 *
 */
public abstract class BaseDisplayFragment extends Fragment implements CalculatorContract.BaseView {
    /**
     * Bundle keys written in onSaveInstanceState() and read back in setupInput; both places must use the same
     * constants or the cursor state is lost on recreation.
     */
    public static final String CURSOR_INDEX_KEY = "KEY_CURSOR_INDEX";
    public static final String CURSOR_ENABLE_KEY = "KEY_CURSOR_ENABLE";
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * constructs the fragment; showToast and scrollDisplayLeft run their work through it.
     */
    protected final Handler handler = new Handler();

    /**
     * Shared click handler. It does nothing until setController has run. When the presenter holds
     * an output result, it opens the format popup anchored at the clicked view; otherwise it
     * simulates a press of btn_s_to_d on the input view.
     */
    protected final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (controller == null) {
                return;
            }
            CalculatorContract.CalculatorState state = controller.getInputView();
            OutputResult result = state.getPresenter().getOutputResult();
            if (result != null) {
                showResultFormat(result, v);

            } else {
                controller.getInputView().performClickById(R.id.btn_s_to_d);
            }
        }
    };
    /**
     * Null until onViewCreated runs, and the zoom listeners, refreshDisplay and updateStatus all
     * read it.
     */
    protected PreferenceStore settings;
    protected ProgressBar evalProgress;
    protected Scrollable scrollDisplay;
    /**
     * Stays null when the layout has no display_input view; every cursor and expression method
     * below checks for that and then does nothing.
     */
    protected CellView inputDisplay;
    //Status bar
    //======================================
    private View shiftStatusView;
    private View alphaStatusView;
    private TextView angleModeView;
    private TextView outputTypeView;
    private TextView modeView;
    private View storeStatusView;
    private View rclStatusView;
    private View mValueView;
    private View historyUpView,
            historyDownView;
    /**
     * It also gets a click listener in setupButtons, so bindViews must run before setupButtons.
     */
    private TextView decimalFormatView;
    private TextView dispIndicatorView;
    /**
     * Null until setController is called; it supplies the input view, preferences and dialogs.
     */
    protected CalculatorContract.BasePresenter controller;

    /**
     * Intentionally empty in the base class.
     */
    @Override
    public void onIdle() {
        //do notings
    }

    /**
     * Binding the views
     */
    private void bindViews(View rootView) {
        // Only this view is searched in the fragment's root; the lines after it search the
        // activity, so those ids must exist in the activity layout.
        scrollDisplay = rootView.findViewById(R.id.display_scroll);
        FragmentActivity activity = getActivity();
        evalProgress = (ProgressBar) activity.findViewById(R.id.progress_eval);
        angleModeView = activity.findViewById(R.id.txt_angle_mode);
        outputTypeView = (TextView) activity.findViewById(R.id.txt_output_type);
        shiftStatusView = getActivity().findViewById(R.id.txt_status_shift);
        alphaStatusView = getActivity().findViewById(R.id.txt_status_alpha);
        modeView = getActivity().findViewById(R.id.txt_mode);
        storeStatusView = getActivity().findViewById(R.id.txt_status_store);
        rclStatusView = getActivity().findViewById(R.id.txt_status_rcl);
        mValueView = getActivity().findViewById(R.id.txt_m_value);
        historyUpView = getActivity().findViewById(R.id.status_history_up);
        historyDownView = getActivity().findViewById(R.id.status_history_down);
        decimalFormatView = getActivity().findViewById(R.id.txt_decimal_format);
        dispIndicatorView = getActivity().findViewById(R.id.txt_disp_indicator);
    }

    /**
     * Configures the input CellView, if the layout has one, and restores the cursor saved by onSaveInstanceState().
     */
    private void setupInput(View view, Bundle savedInstanceState) {
        // The input view is optional: without it, the whole configuration and the cursor restore
        // below are skipped.
        inputDisplay = view.findViewById(R.id.display_input);

        if (inputDisplay != null) {
            // The cursor is shown by default; when state is restored, the restored flag below
            // replaces this value.
            inputDisplay.setCursorEnable(true);
            inputDisplay.setZoomEnable(true);
            inputDisplay.setEnableGestureDetector(true);
            ((View) inputDisplay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalculatorContract.CalculatorState state = controller == null ? null : controller.getInputView();
                    if (state != null) {
                        if (state.getPresenter().isResultShown()) {
                            state.performClickById(R.id.btn_left);
                        }
                    }
                }
            });
            //if display in scrollview
            View scroll = view.findViewById(R.id.display_input_scroll_view);
            // Only a container that implements Scrollable is handed to the CellView; any other
            // view with that id is ignored.
            if (scroll instanceof Scrollable) {
                inputDisplay.setScrollView((Scrollable) scroll);
            }
        }

        //restore cursor state
        if (savedInstanceState != null && inputDisplay != null) {
            // Bundle returns 0 and false for absent keys, so a bundle saved while there was no
            // input display restores the cursor at index 0 and hidden.
            int cursorIndex = savedInstanceState.getInt(CURSOR_INDEX_KEY);
            boolean cursorEnable = savedInstanceState.getBoolean(CURSOR_ENABLE_KEY);

            inputDisplay.setCursorIndex(cursorIndex);
            inputDisplay.setCursorEnable(cursorEnable); //show/hider cursor

        }
    }

    private void setupButtons() {
        // Every lookup below goes through the activity, so nothing is wired while the fragment is
        // detached.
        if (getActivity() == null) { //not attached to activity
            return;
        }

        // Each button is optional: a missing id gives null and its listener is simply not set.
        View zoomIn = getActivity().findViewById(R.id.btn_zoom_in);
        if (zoomIn != null) {
            zoomIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size is scaled by 1.1 and truncated: 20 becomes 22 and 30 becomes 33,
                    // and the size always grows by at least 1 (9 * 1.1 = 9.9 gives 10).
                    int oldTextSize = settings.getTextSize();
                    settings.setTextSize(Math.max(oldTextSize + 1, (int) (oldTextSize * 1.1f)));
                    refreshDisplay();
                }
            });
        }

        View zoomOut = getActivity().findViewById(R.id.btn_zoom_out);
        if (zoomOut != null) {
            zoomOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Scaled by 0.9 and truncated, but never below 1: 20 becomes 18 and 5 becomes 4.
                    int oldTextSize = settings.getTextSize();
                    settings.setTextSize(Math.max(1, (int) (oldTextSize * 0.9f)));
                    refreshDisplay();
                }
            });
        }

        View upgradeButton = getActivity().findViewById(R.id.btn_upgrade_small);
        if (upgradeButton != null) {
            upgradeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The premium and formula screens are both started with request code 0.
                    startActivityForResult(new Intent(getActivity(), PremiumActivity.class), 0);
                }
            });
        }

        View mSettingButton = getActivity().findViewById(R.id.btn_setting);
        if (mSettingButton != null) {
            mSettingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.openSettings();
                }
            });
        }


        View mFormulasButton = getActivity().findViewById(R.id.btn_math_formulas);
        if (mFormulasButton != null) {
            // It spins once, 500 ms after setup; setup runs each time the fragment's view is
            // created.
            mFormulasButton.animate().rotation(360f).setStartDelay(500).start();
            mFormulasButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getActivity(), FormulaActivity.class), 0);
                }
            });
        }

        View mConverterButton = getActivity().findViewById(R.id.btn_unit_converter);
        if (mConverterButton != null) {
            mConverterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.openUnitConverter();
                }
            });
        }

        if (decimalFormatView != null) {
            decimalFormatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (controller != null) {
                        // Passes a null cell, which is the only argument this listener ever gives
                        // the dialog.
                        controller.showDecimalFormatDialog((Cell) null);
                    }
                }
            });
        }
    }

    /**
     * Called at {@link android.app.Activity#onPause()}
     *
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pauses the key handler, which is the presenter of the controller's input view, while the
        // fragment is paused.
        if (controller != null && controller.getInputView() != null) {
            KeyboardHost host = controller.getInputView().getPresenter();
            if (host != null)
                host.pause();
        }
    }

    /**
     * The key handler shows its status before the status views are bound: it shows it again now.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (controller != null && controller.getInputView() != null) {
            KeyboardHost host = controller.getInputView().getPresenter();
            // The key handler may report its status before the status views are bound, so it
            // redraws the display once the fragment is visible again.
            if (host != null) host.refreshDisplay();
        }
    }

    /**
     * Update the output type
     */
    private void updateOutputType() {
        if (outputTypeView == null) {
            return;
        }
        // Only two labels are possible: SYMBOLIC when symbolic mode is on, DECIMAL otherwise.
        NumberFormat mode = settings.isSymbolicMode() ? NumberFormat.SYMBOLIC : NumberFormat.DECIMAL;
        outputTypeView.setText(mode.getLabel());
    }

    /**
     * update angle mode
     */
    private void updateAngleMode() {
        if (angleModeView == null) {
            return;
        }
        angleModeView.setText(settings.getAngleUnit().getDisplayName());
    }

    /**
     * @param inflater           - to inflate the layout
     * @param container          -
     * @param savedInstanceState - saved data, use to restore
     * @return - the main view contain other views
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching it to the container, since the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_display, container, false);
    }

    /**
     * called after the {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     *
     * @param view               - the root view
     * @param savedInstanceState -
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Settings must load first because setupButtons' listeners and later status updates read
        // them.
        settings = PreferenceStore.getInstance(getContext());

        //binds views
        bindViews(view);
        //init buttons
        setupButtons();
        //setup input
        setupInput(view, savedInstanceState);

        // The progress bar starts hidden and not animating until showProgress is called.
        hideProgress();
    }

    @Override
    public void setExpression(final Cell expression) {
        if (getInputDisplay() != null) {
            getInputDisplay().setExpression(expression);
        }
    }

    @Override
    public CellView getInputDisplay() {
        return inputDisplay;
    }

    @Override
    public boolean isShowingResult() {
        // The base fragment never reports a shown result; subclasses can override this.
        return false;
    }

    @Override
    public boolean isLocked() {
        // Never locked in the base class.
        return false;
    }

    @Override
    public void setController(CalculatorContract.BasePresenter controller) {
        this.controller = controller;
    }

    /**
     * Update the calculator's status
     *
     * @param flags - describe the calculator state
     */
    @Override
    public void updateStatus(DisplayFlags flags) {
        //do not update status if activity is destroyed
        if (!isAdded() || getActivity() == null) {
            // Status updates can arrive after the fragment is detached; they are dropped then.
            return;
        }

        //not ready
        if (shiftStatusView == null) {
            // shiftStatusView stands in for every status view bound together in bindViews; the
            // lines below use the others without their own checks.
            return;
        }

        //set text
        shiftStatusView.setVisibility(flags.isShiftVisible() ? View.VISIBLE : View.GONE);
        alphaStatusView.setVisibility(flags.isAlphaVisible() ? View.VISIBLE : View.GONE);
        storeStatusView.setVisibility(flags.isStoreVisible() ? View.VISIBLE : View.GONE);
        rclStatusView.setVisibility(flags.isRclVisible() ? View.VISIBLE : View.GONE);
        mValueView.setVisibility(flags.isMValueVisible() ? View.VISIBLE : View.GONE);
        historyUpView.setVisibility(flags.isHistoryUpVisible() ? View.VISIBLE : View.GONE);
        historyDownView.setVisibility(flags.isHistoryDownVisible() ? View.VISIBLE : View.GONE);

        // Written as the fixed text "Disp", or cleared to an empty string rather than hidden.
        dispIndicatorView.setText(flags.isDispIndicatorVisible() ? "Disp" : "");

        updateAngleMode();

        String decimalFormatName = FeedbackHelper.getDisplayModeName(getContext(), settings.getDisplayMode());
        // An empty display-mode name hides the view completely, so no blank space is left in the
        // status bar.
        decimalFormatView.setVisibility(decimalFormatName.isEmpty() ? View.GONE : View.VISIBLE);
        decimalFormatView.setText(decimalFormatName);

        // With no formula mode in the flags, the label is cleared to an empty string.
        Mode mode = flags.getFormula();
        String modeName = "";
        if (mode != null) {
            modeName = FeedbackHelper.getModeLabel(mode);
        }
        modeView.setText(modeName);
        updateOutputType();
    }

    /**
     * Show result to screen
     *
     * @param result - result need be shown
     */
    @Override
    public void showResult(OutputResult result) {
        // Formats the result with the controller's preferences and replaces the input expression
        // with it; this needs controller to be set.
        final Cell output = result.format(controller.getPreferences());
        setExpression(output);
    }

    @Override
    public void showResultForEdit(OutputResult result) {
        final Cell output = result.format(controller.getPreferences());
        // It routes to onExpression, which is empty here, so only a subclass that overrides
        // onExpression shows anything.
        onExpression(output);
    }

    @Override
    public void onExpression(Cell expression) {

    }

    /**
     * A ListHolder result goes to the MathJax view, and no popup or analytics event follows. Any
     * other result opens the format popup under the anchor view and logs an analytics event. Any
     * exception, including a host that is not an AppCompatActivity, is printed and not rethrown.
     */
    protected final void showResultFormat(OutputResult result, View view) {
        try {
            if (result instanceof ListHolder) {
                controller.showMathJax(((ListHolder) result));
                return;
            }
            ResultFormatDialog resultFormat = new ResultFormatDialog((AppCompatActivity) getActivity(), result);
            resultFormat.showAsDropDown(view);
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(getActivity()).logEvent("click_show_result_format", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCursorEnable2(boolean enable) {
        if (getInputDisplay() != null) {
            getInputDisplay().setCursorEnable(enable);
        }
    }

    @Override
    public int getCursorIndex2() {
        // Reports 0 when there is no input display, the same value as a cursor at the start.
        if (getInputDisplay() != null) {
            return getInputDisplay().getCursorIndex();
        }
        return 0;
    }

    @Override
    public void setCursorIndex2(int index) {
        if (getInputDisplay() != null) {
            getInputDisplay().setCursorIndex(index);
        }
    }

    @Override
    public void moveCursorLeft() {
        if (getInputDisplay() != null) {
            getInputDisplay().moveCursorLeft();
        }
    }

    @Override
    public void moveCursorRight() {
        if (getInputDisplay() != null) {
            getInputDisplay().moveCursorRight();
        }
    }

    @Override
    public void moveCursorUp() {
        if (getInputDisplay() != null) {
            getInputDisplay().moveCursorUp();
        }
    }

    @Override
    public void moveCursorDown() {
        if (getInputDisplay() != null) {
            getInputDisplay().moveCursorDown();
        }
    }

    @Override
    public void scrollDisplayLeft() {
        // The scroll runs 200 ms later on the handler, and scrollDisplay is checked when it runs
        // rather than when it is posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollDisplay != null) {
                    scrollDisplay.scrollToEdge(130, -1);
                }
            }
        }, 200);
    }

    @Override
    public void scrollDisplayRight() {

        // Unlike scrolling left, this scrolls at once on the calling thread.
        if (scrollDisplay != null) {
            scrollDisplay.scrollToEdge(33, -1);
        }

    }

    @Override
    public void showToast(final int id) {
        // Posted through the handler so callers on any thread still show the toast on the
        // handler's thread. The activity is looked up when the runnable runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                UiScale.showToast(getActivity(), id, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * String messages are ignored by the base fragment.
     */
    @Override
    public void onMessage(String message) {
    }

    @Override
    public void showToast(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UiScale.showToast(getActivity(), message, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void resetCursor() {
        if (getInputDisplay() != null) {
            // Moves the cursor to index 0 without changing the expression.
            getInputDisplay().setCursorIndex(0);
        }
    }

    /**
     * Apply the current settings to the display
     */
    @Override
    public void refreshDisplay() {
        if (getInputDisplay() != null) {
            // Applies the text size stored by the zoom buttons; they call this method right after
            // changing it.
            getInputDisplay().setTextSize(settings.getTextSize());
        }

        updateAngleMode();
        updateOutputType();

        if (getActivity() != null) {
            // The shortcut container lives in the activity layout and is shown or hidden by the
            // display-shortcut setting.
            View shortcut = getActivity().findViewById(R.id.container_display_shortcut);
            if (shortcut != null) {
                shortcut.setVisibility(settings.isDisplayShortcutEnabled() ? View.VISIBLE : View.GONE);
            }
        }

    }

    /**
     * Save the state
     *
     * @param outState - persisted state
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when an input display exists, which matches the restore condition in
        // setupInput.
        if (getInputDisplay() != null) {
            outState.putInt(CURSOR_INDEX_KEY, getInputDisplay().getCursorIndex());
            outState.putBoolean(CURSOR_ENABLE_KEY, getInputDisplay().isCursorEnabled());
        }
    }

    @Override
    public void clearInput() {
        if (getInputDisplay() != null) {
            getInputDisplay().clear();
        }
    }

    /**
     * hide the progress
     */
    @Override
    public void hideProgress() {
        if (evalProgress != null) {
            // It stops the indeterminate animation before hiding, the reverse of the order used in
            // showProgress.
            evalProgress.setIndeterminate(false);
            evalProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Show the progress
     */
    @Override
    public void showProgress() {
        if (evalProgress != null) {
            evalProgress.setVisibility(View.VISIBLE);
            evalProgress.setIndeterminate(true);
        }
    }
}
