/*
 * Base fragment for calculator screens. It implements the shared view contract by sending cursor,
 * expression and refresh calls to getInputDisplay() whenever that returns non-null. It reads
 * preferences in onCreate and gets its presenter through setController. In onViewCreated it finds
 * status views in the hosting activity, wires toolbar buttons and hides progress. updateStatus and
 * refreshDisplay redraw the status line (shift, alpha, angle unit, output type, display mode) from
 * the stored settings.
 */
package ti84.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import casio.calculator.CalculatorContract;
import casio.calculator.dialogs.ResultFormatDialog;
import casio.calculator.display.DisplayFlags;
import casio.calculator.keyboard.KeyboardHost;
import casio.engine.config.NumberFormat;
import casio.e.a.result.ListHolder;
import casio.e.a.result.OutputResult;
import casio.settings.PreferenceStore;
import casio.util2.FeedbackHelper;

import com.soltavik.common.util.UiScale;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.formulas.FormulaActivity;
import com.solriria.calc.casio.business.premium.PremiumActivity;

abstract class BaseCalculatorFragment extends Fragment implements CalculatorContract.BaseView {
    /**
     * Created with the fragment and bound to the looper of the thread that constructs it. Both
     * showToast methods post through it.
     */
    protected final Handler handler = new Handler();
    /**
     * Set in onCreate. The zoom buttons, refreshDisplay and updateStatus read it, so they need
     * onCreate to have run.
     */
    protected PreferenceStore settings;
    protected CalculatorContract.BasePresenter presenter;
    protected ProgressBar progressBar;
    private TextView outputTypeText;
    private TextView angleModeText;
    private View shiftStatusView;
    private View alphaStatusView;
    private TextView modeText;
    private TextView decimalFormatText;

    final View.OnClickListener resultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks before setController has run are ignored.
            if (presenter == null) {
                return;
            }
            // With a result, shows its format options. Without one, clicks btn_s_to_d on the input
            // view.
            final OutputResult result = presenter.getInputView().getPresenter().getOutputResult();
            if (result != null) {
                showResultFormat(result, v);
            } else {
                presenter.getInputView().performClickById(R.id.btn_s_to_d);
            }
        }
    };

    private void showResultFormat(OutputResult result, View v) {
        try {
            // List results go to showMathJax instead of the dropdown. The analytics event is
            // logged only when the dropdown is shown.
            if (result instanceof ListHolder) {
                presenter.showMathJax((ListHolder) result);
                return;
            }
            new ResultFormatDialog((AppCompatActivity) getActivity(), result).showAsDropDown(v);
            FirebaseAnalytics.getInstance(getActivity()).logEvent("click_show_result_format", new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the display after super.onResume() when both the input view and its core exist.
        if (presenter != null && presenter.getInputView() != null) {
            KeyboardHost calculator = presenter.getInputView().getPresenter();
            if (calculator != null) {
                calculator.refreshDisplay();
            }
        }
    }

    @Override
    public void setExpression(casio.core.array.Cell exp) {
        // Like the cursor methods below, this does nothing when getInputDisplay() returns null.
        if (getInputDisplay() != null) {
            getInputDisplay().setExpression(exp);
        }
    }

    @Override
    public void onExpression(casio.core.array.Cell text) {

    }

    @Override
    public void setController(CalculatorContract.BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void resetCursor() {
        if (getInputDisplay() != null) {
            getInputDisplay().setCursorIndex(0);
        }
    }

    @Override
    public int getCursorIndex2() {
        // Reports 0 when there is no input display.
        if (getInputDisplay() != null) {
            return getInputDisplay().getCursorIndex();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isLocked() {
        // This fragment never reports itself as locked.
        return false;
    }

    @Override
    public void setCursorEnable2(boolean cursorEnable) {
        if (getInputDisplay() != null) {
            getInputDisplay().setCursorEnable(cursorEnable);
        }
    }

    @Override
    public boolean isShowingResult() {
        // Not supported here. Callers must not ask this fragment, or they get
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews finds progressBar before hideProgress uses it. Buttons are
        // bound after the views exist.
        initViews(view);
        bindButtons();
        hideProgress();
    }

    private void bindButtons() {
        // When getActivity() returns null, no button gets a listener.
        if (getActivity() == null) {
            return;
        }
        View zoomIn = getActivity().findViewById(R.id.btn_zoom_in);
        if (zoomIn != null) {
            zoomIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Size grows by 10% and is truncated, but always by at least 1. For example,
                    // 20 becomes 22 and 9 becomes 10.
                    // settings is assigned in onCreate().
                    int size = settings.getTextSize();
                    settings.setTextSize(Math.max(size + 1, (int) (size * 1.1f)));
                    refreshDisplay();
                }
            });
        }
        View zoomOut = getActivity().findViewById(R.id.btn_zoom_out);
        if (zoomOut != null) {
            zoomOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Size shrinks by 10% and is truncated, but never below 1. For example,
                    // 20 becomes 18 and 1 stays at 1.
                    int size = settings.getTextSize();
                    settings.setTextSize(Math.max(1, (int) (0.9f * size)));
                    refreshDisplay();
                }
            });
        }
        // This button opens PremiumActivity with request code 0.
        View shareApp = getActivity().findViewById(R.id.btn_upgrade_small);
        if (shareApp != null) {
            shareApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getActivity(), PremiumActivity.class), 0);
                }
            });
        }

        View settingButton = getActivity().findViewById(R.id.btn_setting);
        if (settingButton != null) {
            settingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Needs setController to have run before the click. Unlike the result
                    // listener, there is no null check.
                    presenter.openSettings();
                }
            });
        }
        // Formulas
        View btn_math_formula = getActivity().findViewById(R.id.btn_math_formulas);
        if (btn_math_formula != null) {
            // Animates to an absolute rotation of 360 degrees after 500 ms. A later bind when it
            // is already at 360 does not spin it again.
            btn_math_formula.animate().rotation(360).setStartDelay(500).start();
            btn_math_formula.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(getActivity(), FormulaActivity.class), 0);
                }
            });
        }
        // unit converter
        View unitConverter = getActivity().findViewById(R.id.btn_unit_converter);
        if (unitConverter != null) {
            unitConverter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands off to the presenter, which must already be set.
                    presenter.openUnitConverter();
                }
            });
        }
    }

    public CalculatorContract.BasePresenter getPresenter() {
        return presenter;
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

    public void showPreviousHistory() {

    }

    public void showNextHistory() {

    }

    @Override
    public void showResultForEdit(OutputResult result) {
        // onExpression is empty in this class, so the formatted result is dropped unless a
        // subclass overrides it.
        onExpression(result.format(presenter.getPreferences()));
    }

    @Override
    public void showResult(OutputResult result) {
        setExpression(result.format(presenter.getPreferences()));
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void showToast(String text) {
        // Posted through handler, so the toast runs on the handler's thread rather than the
        // caller's.
        handler.post(new Runnable() {
            @Override
            public void run() {
                UiScale.showToast(getActivity(), text, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void clearInput() {

    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            // Made visible first, then set spinning. hideProgress undoes these in reverse order.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setIndeterminate(false);
            // INVISIBLE keeps the bar's layout space, so content does not shift when progress
            // toggles.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showToast(int text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UiScale.showToast(getActivity(), text, Toast.LENGTH_SHORT);
            }
        });
    }

    public void refreshInput() {
        if (getInputDisplay() != null) {
            getInputDisplay().refresh();
        }
    }

    @Override
    public void setCursorIndex2(int index) {
        if (getInputDisplay() != null)
            getInputDisplay().setCursorIndex(index);
    }

    @Override
    public void refreshDisplay() {
        // Applies the stored text size, which is how the zoom buttons take effect.
        if (getInputDisplay() != null)
            getInputDisplay().setTextSize(settings.getTextSize());
        updateAngleMode();
        updateOutputType();

        if (getActivity() != null) {
            View resultContainer = getActivity().findViewById(R.id.container_display_shortcut);
            if (resultContainer != null) {
                // The shortcut container follows the preference. GONE removes its space from the
                // layout.
                resultContainer.setVisibility(settings.isDisplayShortcutEnabled() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = PreferenceStore.getInstance(getContext());
    }

    /**
     * initial views and visibility
     *
     * @param view - at root layout
     */
    private void initViews(View view) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // Views are looked up in the hosting activity, not the passed root view. Any of them
            // is null if the activity's layout lacks it.
            progressBar = activity.findViewById(R.id.progress_eval);

            angleModeText = activity.findViewById(R.id.txt_angle_mode);
            outputTypeText = activity.findViewById(R.id.txt_output_type);
            shiftStatusView = activity.findViewById(R.id.txt_status_shift);
            alphaStatusView = activity.findViewById(R.id.txt_status_alpha);
            modeText = activity.findViewById(R.id.txt_mode);
            decimalFormatText = activity.findViewById(R.id.txt_decimal_format);

            //hide
            View usbStatus = activity.findViewById(R.id.txt_m_value);
            // These indicators and the mode label are always hidden on this screen.
            if (usbStatus != null) {
                usbStatus.setVisibility(View.GONE);
            }
            View btHistoryUp = activity.findViewById(R.id.status_history_up);
            if (btHistoryUp != null) {
                btHistoryUp.setVisibility(View.GONE);
            }

            View btHistoryDown = activity.findViewById(R.id.status_history_down);
            if (btHistoryDown != null) {
                btHistoryDown.setVisibility(View.GONE);
            }

            if (modeText != null) {
                modeText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateStatus(DisplayFlags flags) {
        // No update while isAdded() is false or getActivity() is null.
        if (!isAdded()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        if (shiftStatusView != null) {
            shiftStatusView.setVisibility(flags.isShiftVisible() ? View.VISIBLE : View.GONE);
        }
        if (alphaStatusView != null) {
            alphaStatusView.setVisibility(flags.isAlphaVisible() ? View.VISIBLE : View.GONE);
        }

        updateAngleMode();
        String s = FeedbackHelper.getDisplayModeName(getContext(), settings.getDisplayMode());
        // An empty display-mode name hides the label. decimalFormatText must have been found,
        // since it is used here without a null check.
        decimalFormatText.setVisibility(s.isEmpty() ? View.GONE : View.VISIBLE);
        decimalFormatText.setText(s);
        updateOutputType();
    }

    /**
     * update output formats type (decimal, symbolic)
     */
    private void updateOutputType() {
        if (outputTypeText == null) {
            return;
        }
        // The label shows symbolic or decimal, following the symbolic-mode preference.
        NumberFormat format = settings.isSymbolicMode() ? NumberFormat.SYMBOLIC : NumberFormat.DECIMAL;
        outputTypeText.setText(format.getLabel());
    }

    /**
     * update angle mode
     */
    private void updateAngleMode() {
        if (angleModeText == null) {
            return;
        }
        // Shows the display name of the current angle unit. It is skipped when the label was not
        // found.
        angleModeText.setText(settings.getAngleUnit().getDisplayName());
    }
}
