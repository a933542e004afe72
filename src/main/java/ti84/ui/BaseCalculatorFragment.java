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
import casio.calculator.core.CalculatorCore;
import casio.calculator.dialogs.ResultFormatDialog;
import casio.calculator.display.DisplayFlags;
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

/**
 * Base for calculator fragments. Status widgets and buttons are looked up in the host, not in the
 * fragment's own view, so each may be missing and is null-checked.
 */
abstract class BaseCalculatorFragment extends Fragment implements CalculatorContract.BaseView {
    /**
     * Bound to the looper of the thread that creates the fragment. showToast and showError(int)
     * post through it so they can be called from other threads.
     */
    protected final Handler handler = new Handler();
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
            // Clicks before setPresenter has run are ignored.
            if (presenter == null) {
                return;
            }
            final OutputResult result = presenter.getInputView().getCalculatorCore().getLastResult();
            if (result != null) {
                showResultFormat(result, v);
            } else {
                presenter.getInputView().performButtonClick(R.id.btn_s_to_d);
            }
        }
    };

    private void showResultFormat(OutputResult result, View v) {
        try {
            // MathJax results take their own path and skip the dropdown.
            if (result instanceof ListHolder) {
                presenter.showMathJax((ListHolder) result);
                return;
            }
            new ResultFormatDialog((AppCompatActivity) A(), result).showAsDropDown(v);
            FirebaseAnalytics.getInstance(A()).logEvent("click_show_result_format", new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Z() {
        super.Z();
        // Refreshes the display after super.Z() when both the input view and its core exist.
        if (presenter != null && presenter.getInputView() != null) {
            CalculatorCore calculator = presenter.getInputView().getCalculatorCore();
            if (calculator != null) {
                calculator.refreshDisplay();
            }
        }
    }

    @Override
    public void setInputExpression(casio.core.array.Cell exp) {
        if (getCellView() != null) {
            getCellView().setExpression(exp);
        }
    }

    @Override
    public void setOutputExpression(casio.core.array.Cell text) {

    }

    @Override
    public void setPresenter(CalculatorContract.BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void resetCursor() {
        if (getCellView() != null) {
            getCellView().setCursorIndex(0);
        }
    }

    @Override
    public int getCursorIndex() {
        if (getCellView() != null) {
            return getCellView().getCursorIndex();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isEditing() {
        return false;
    }

    @Override
    public void setCursorEnable(boolean cursorEnable) {
        if (getCellView() != null) {
            getCellView().setCursorEnable(cursorEnable);
        }
    }

    @Override
    public boolean hasResult() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindButtons();
        hideProgress();
    }

    private void bindButtons() {
        // When A() returns null, no button gets a listener.
        if (A() == null) {
            return;
        }
        View zoomIn = A().findViewById(R.id.btn_zoom_in);
        if (zoomIn != null) {
            zoomIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Size grows by 10% and is truncated. For example, 20 becomes 22, but 9 gives
                    // 9.9, which truncates back to 9, so zoom in has no effect at 9 or below.
                    // settings is assigned in b().
                    settings.setTextSize((int) (settings.getTextSize() * 1.1f));
                    applySettings();
                }
            });
        }
        View zoomOut = A().findViewById(R.id.btn_zoom_out);
        if (zoomOut != null) {
            zoomOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Size shrinks by 10% and is truncated. For example, 20 becomes 18 and 1
                    // becomes 0, after which it stays at 0.
                    settings.setTextSize((int) (0.9f * settings.getTextSize()));
                    applySettings();
                }
            });
        }
        View shareApp = A().findViewById(R.id.btn_upgrade_small);
        if (shareApp != null) {
            shareApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(A(), PremiumActivity.class), 0);
                }
            });
        }

        View settingButton = A().findViewById(R.id.btn_setting);
        if (settingButton != null) {
            settingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.openSettings();
                }
            });
        }
        // Formulas
        View btn_math_formula = A().findViewById(R.id.btn_math_formulas);
        if (btn_math_formula != null) {
            // One full turn, started 500 ms after binding. It plays once per bind, not on each
            // click.
            btn_math_formula.animate().rotation(360).setStartDelay(500).start();
            btn_math_formula.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(A(), FormulaActivity.class), 0);
                }
            });
        }
        // unit converter
        View unitConverter = A().findViewById(R.id.btn_unit_converter);
        if (unitConverter != null) {
            unitConverter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
        if (getCellView() != null) {
            getCellView().moveCursorLeft();
        }
    }

    @Override
    public void moveCursorRight() {
        if (getCellView() != null) {
            getCellView().moveCursorRight();
        }
    }

    @Override
    public void moveCursorUp() {
        if (getCellView() != null) {
            getCellView().moveCursorUp();
        }
    }

    @Override
    public void moveCursorDown() {
        if (getCellView() != null) {
            getCellView().moveCursorDown();
        }
    }

    @Override
    public void showPreviousHistory() {

    }

    @Override
    public void showNextHistory() {

    }

    @Override
    public void setOutputResult(OutputResult result) {
        setOutputExpression(result.format(presenter.getPreferences()));
    }

    @Override
    public void setInputResult(OutputResult result) {
        setInputExpression(result.format(presenter.getPreferences()));
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showToast(String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UiScale.showToast(A(), text, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void clear() {

    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showError(int text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UiScale.showToast(A(), text, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void refreshInput() {
        if (getCellView() != null) {
            getCellView().refresh();
        }
    }

    @Override
    public void setCursorIndex(int index) {
        if (getCellView() != null)
            getCellView().setCursorIndex(index);
    }

    @Override
    public void applySettings() {
        // Re-applies text size, the status labels and the shortcut row from the current
        // preferences.
        if (getCellView() != null)
            getCellView().setTextSize(settings.getTextSize());
        updateAngleMode();
        updateOutputType();

        if (A() != null) {
            View resultContainer = A().findViewById(R.id.container_display_shortcut);
            if (resultContainer != null) {
                resultContainer.setVisibility(settings.isDisplayShortcutEnabled() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // The preferences instance is obtained here, and the click handlers and status updates
        // rely on it.
        settings = PreferenceStore.getInstance(y());
    }

    /**
     * initial views and visibility
     *
     * @param view - at root layout
     */
    private void initViews(View view) {
        // All lookups go through the host. Any id missing from its layout leaves the field null.
        final FragmentActivity activity = A();
        if (activity != null) {
            progressBar = activity.findViewById(R.id.progress_eval);

            angleModeText = activity.findViewById(R.id.txt_angle_mode);
            outputTypeText = activity.findViewById(R.id.txt_output_type);
            shiftStatusView = activity.findViewById(R.id.txt_status_shift);
            alphaStatusView = activity.findViewById(R.id.txt_status_alpha);
            modeText = activity.findViewById(R.id.txt_mode);
            decimalFormatText = activity.findViewById(R.id.txt_decimal_format);

            //hide
            View usbStatus = activity.findViewById(R.id.txt_m_value);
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
        // No update while K() is false or A() is null.
        if (!K()) {
            return;
        }
        if (A() == null) {
            return;
        }

        if (shiftStatusView != null) {
            shiftStatusView.setVisibility(flags.isShiftActive() ? View.VISIBLE : View.GONE);
        }
        if (alphaStatusView != null) {
            alphaStatusView.setVisibility(flags.isAlphaActive() ? View.VISIBLE : View.GONE);
        }

        updateAngleMode();
        String s = FeedbackHelper.getDisplayModeName(y(), settings.getDisplayMode());
        // An empty display mode name hides the label instead of leaving a blank.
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
        // The label shows only symbolic or decimal, taken from the current preference.
        NumberFormat format = settings.isSymbolicMode() ? NumberFormat.SYMBOLIC : NumberFormat.DECIMAL;
        outputTypeText.setText(format.getDisplayName());
    }

    /**
     * update angle mode
     */
    private void updateAngleMode() {
        if (angleModeText == null) {
            return;
        }
        angleModeText.setText(settings.getAngleUnit().getDisplayName());
    }
}
