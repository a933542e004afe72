package casio.calculator.keyboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import casio.calculator.CalculatorContract.BasePresenter;
import casio.calculator.display.DisplayMode;
import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.engine.calc.task.CalcTask;
import casio.engine.token.function.BitOperator;
import casio.editor.token.Token;
import casio.history.store.HistoryEntry;
import casio.history.store.HistoryStore;
import casio.view.button.CommandMode;

/**
 * Extended interface that defines contract (state management, lifecycle)
 * between keyboard and fragment
 *
 */
public interface KeyboardHost extends KeyboardActions {
    /**
     * Takes row and column separately, unlike setSelection, which takes a single position.
     */
    void setCursorPosition(int row, int col);

    void savePreferences(SharedPreferences.Editor editor);

    void loadPreferences(SharedPreferences prefs);

    void onPreferenceChanged(SharedPreferences prefs, String key);

    void restoreState(Bundle args);

    void setInputCell(Cell inputCell);

    void setModeListener(BasePresenter presenter);

    void setDisplayMode(DisplayMode displayMode);

    void applyBitOperator(BitOperator operator);

    void insert(Token token);

    /**
     * Unlike insertToken, the varargs form returns a boolean; an empty call passes a zero-length
     * array.
     */
    boolean insertTokens(Token... tokens);

    void notifyChanged();

    void setSelection(int pos);

    /**
     * Pairs with restoreState; whatever is written into outState here is what restoreState must
     * read back.
     */
    void saveState(Bundle outState);

    BasePresenter getPresenter();

    void onModeChanged();

    void clearPending();

    void updateDisplay();

    CommandMode getCommandMode();

    Cell getCurrentCell();

    HistoryStore<HistoryEntry> getHistory();

    OutputResult getOutputResult();

    boolean hasOutput();

    // The keyboard fragment

    /**
     * Handles a click on a key; false when the key did nothing.
     */
    boolean onKeyClick(View view);

    /**
     * Called when this handler becomes, or stops being, the top of the keyboard's stack.
     */
    void onActivated();

    void onDeactivated();

    void onBinaryButtonClick(int first, int second);

    void onUnaryButtonClick(int value);

    void scrollToEnd();

    /**
     * Gives a mode its own command on a digit key (STAT on 1, MATRIX on 4, VECTOR on 5).
     */
    void setupStatButton(View view);

    void setupMatrixButton(View view);

    void setupVectorButton(View view);

    // Function keys

    void showFunctionList();

    void integral();

    void derivative();

    void derivativeShift();

    Boolean factor();

    void factorShift();

    Boolean expand();

    Boolean simplifyExpr();

    Boolean graph();

    void simplify();

    void factorize();

    Boolean insertMatrix();

    Boolean insertAbs();

    void toPolarForm();

    void toRectangularForm();

    Boolean percent();

    Boolean primeFactor();

    Boolean memoryPlus();

    Boolean memoryMinus();

    Boolean memoryClear();

    Boolean memoryRecall();

    Boolean ln();

    Boolean log10();

    void sin();

    void arcsin();

    void cos();

    void arccos();

    void tan();

    void arctan();

    void cot();

    void arccot();

    // Function menus, anchored to the key that opens them

    Boolean linearAlgebra(View anchor);

    Boolean numberTheory(View anchor);

    Boolean booleanFunctions(View anchor);

    void otherFunctions(View anchor);

    void combinatorics(View anchor);

    void commonFunctions(View anchor);

    void algebraFunctions(View anchor);

    void statisticsFunctions(View anchor);

    // Variable keys: x and y, then r, s, t, u, v and z

    Boolean hasVarX();

    Boolean hasVarY();

    Boolean hasVarR();

    Boolean hasVarS();

    Boolean hasVarT();

    Boolean hasVarU();

    Boolean hasVarV();

    Boolean hasVarZ();

    void activateVarT();

    void activateVarU();

    Boolean handleVarV();

    Boolean handleVarZ();

    // Keys of the simple keypad

    void onClickOne();

    void onClickTwo();

    void onClickThree();

    void onClickFour();

    void onClickFive();

    void onClickSix();

    void onClickSeven();

    void onClickEight();

    void onClickNine();

    void onClickZero();

    void onClickAdd();

    void onClickSubtract();

    void onClickMultiply();

    void onClickDivide();

    void onClickFrac();

    void onClickSqrt();

    void onClickPlusMinus();

    void onClickDecimalSeparator();

    void onClickOpenParentheses();

    void onClickClosedParentheses();

    void onClickAns();

    Boolean onClickEquals(CalcTask.ResultCallback... callbacks);

    // The statistics editor

    void deleteAll();

    Boolean showRegressionGraph();
}
