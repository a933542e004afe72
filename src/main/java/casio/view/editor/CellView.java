package casio.view.editor;

import casio.core.array.Cell;
import casio.view.Scrollable;

/**
 * A view that shows an expression and an editing cursor in it. The cursor index is the position
 * in the cell: 0 is before the first token, size() after the last.
 */
public interface CellView {
    void setExpression(Cell expression);

    Cell getExpression();

    void setCursorIndex(int index);

    int getCursorIndex();

    void setCursorEnable(boolean enable);

    boolean isCursorEnabled();

    void moveCursorLeft();

    void moveCursorRight();

    void moveCursorUp();

    void moveCursorDown();

    void setTextSize(int size);

    void setScrollView(Scrollable scrollView);

    void setZoomEnable(boolean enable);

    void setEnableGestureDetector(boolean enable);

    /**
     * Empties the shown expression and puts the cursor at 0.
     */
    void clear();

    /**
     * Lays out and draws the expression again, after its tokens were changed in place.
     */
    void refresh();
}
