package casio.calculator.matrix;

/**
 * Moves the selection through a grid of coefficients and edits the selected one.
 */
public interface CursorNavigator {
    void moveUp();

    void moveDown();

    void moveLeft();

    void moveRight();

    void onEnter();

    void onReturn();

    void deleteValue();
}
