package casio.calculator;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import casio.calculator.display.DisplayFlags;
import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.label.KeyboardPresenter;
import casio.calculator.mode.Mode;
import casio.core.array.Cell;
import casio.e.a.result.ListHolder;
import casio.e.a.result.OutputResult;
import casio.engine.calc.task.CalcTask;
import casio.engine.config.EvaluateConfig;
import casio.graph.function.GraphItem;
import casio.settings.SettingsSource;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;
import casio.view.editor.CellView;

/**
 * The three parts of the calculator screen: the presenter that evaluates, the display that shows
 * the expression and its result, and the keyboard state that holds the key handlers.
 */
public interface CalculatorContract {

    /**
     * Implemented by {@link CalculatorPresenter}.
     */
    interface BasePresenter {
        BaseView getView2();

        String getString(int res, Object... args);

        void onViewTouched(android.view.View view);

        void showFragment(DialogFragment dialog);

        void displayResult(Cell cells);

        <Res> void runTaskWithCalculator(Cell cells, CalcTask.Evaluator<Res> task, CalcTask.Callback<Res> callback);

        void evaluate(Cell cells, CalcTask.ResultCallback callback);

        void evaluateWith(Cell cells, CalcTask.ResultCallback callback, EvaluateConfig config);

        void setView(BaseView view);

        void applyDisplayMode(Mode mode);

        void showMathJax(ListHolder result);

        void openConstant(CalcTask.ResultCallback callback);

        void openActivity(Class<? extends Activity> activity);

        void handleException(Exception e);

        void parseInput(String input, String format);

        void exportGraph(List<GraphItem> functions, String graphName);

        void showMenu(String[] items, CalcTask.ResultCallback callback, android.view.View anchor);

        boolean hasKeyMapping(int keyCode, KeyEvent event);

        String[] getStringArray2(int id);

        CalculatorState getInputView();

        String getErrorMessage(Exception e);

        void showDecimalFormatDialog(Cell result);

        void evaluateGraph(Cell cells, CalcTask.ResultCallback callback);

        void showFormatDialog(CalcTask.ResultCallback callback);

        boolean handleKeyPress(int keyCode, KeyEvent event);

        EvaluateConfig getCalculator();

        SettingsSource getPreferences();

        void openSettings();

        void reset();

        void openUnitConverter();

        void openDocument();

        boolean handleBackPressed();

        AppCompatActivity getActivity();
    }

    /**
     * Implemented by the display fragments ({@link casio.calculator.display.BaseDisplayFragment}).
     */
    interface BaseView {
        void onIdle();

        void setExpression(Cell expression);

        CellView getInputDisplay();

        boolean isShowingResult();

        boolean isLocked();

        void setController(BasePresenter controller);

        void updateStatus(DisplayFlags flags);

        void showResult(OutputResult result);

        void showResultForEdit(OutputResult result);

        void onExpression(Cell expression);

        void setCursorEnable2(boolean enable);

        int getCursorIndex2();

        void setCursorIndex2(int index);

        void moveCursorLeft();

        void moveCursorRight();

        void moveCursorUp();

        void moveCursorDown();

        void scrollDisplayLeft();

        void scrollDisplayRight();

        void showToast(int id);

        void showToast(String message);

        void onMessage(String message);

        void resetCursor();

        void refreshDisplay();

        void clearInput();

        void hideProgress();

        void showProgress();

        /**
         * A display that keeps no state of its own leaves the back key to the activity.
         */
        default boolean onBackPressed() {
            return false;
        }

        /**
         * Displays that show one row per cell override this; a single-line display shows the
         * whole expression and needs no count.
         */
        default void setCellCount(int count) {
        }
    }

    /**
     * Implemented by the keyboard fragments ({@link casio.calculator.keyboard.BaseKeyboardFragment}).
     * The top of its stack of key handlers is the active {@link KeyboardHost}.
     */
    interface CalculatorState {
        KeyboardHost popKeyboardListener2();

        void pushKeyboardListener2(KeyboardHost listener);

        void setKeyboardPresenter(KeyboardPresenter keyboardPresenter);

        void setDisplayMode(CommandMode mode);

        void registerButton(CommandButton button);

        void registerButtonWithTouch(CommandButton button, boolean touch);

        boolean onBackPressed();

        void setModeListener(BasePresenter modeListener);

        void showModeSelector(android.view.View view);

        KeyboardHost getPresenter();

        void setPresenter(KeyboardHost presenter);

        void updateFromSettings2();

        void performClickById(int id);

        void initKeyboard();

        void setDisplayMode(Cell cell);

        /**
         * Hands a touch on the display to the active key handler.
         */
        default void touch(android.view.View view) {
            KeyboardHost host = getPresenter();
            if (host != null) host.onViewTouch(view);
        }

        /**
         * Leaves SHIFT, ALPHA and STORE: every key goes back to its NORMAL command.
         */
        default void reset() {
            setDisplayMode(CommandMode.NORMAL);
        }
    }

    /**
     * The display of a mode whose presenter reaches it as a plain view.
     */
    interface View extends BaseView {
    }
}
