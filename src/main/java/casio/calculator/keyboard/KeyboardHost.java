package casio.calculator.keyboard;

import android.content.SharedPreferences;
import android.os.Bundle;

import casio.calculator.CalculatorContract.BasePresenter;
import casio.calculator.display.DisplayMode;
import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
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

    void insertToken(Token token);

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

    BasePresenter getModeListener();

    void onModeChanged();

    void clearPending();

    void updateDisplay();

    CommandMode getCommandMode();

    Cell getCurrentCell();

    HistoryStore<HistoryEntry> getHistory();

    OutputResult getOutputResult();

    boolean hasOutput();
}
