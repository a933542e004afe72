package casio.calculator.matrix;

/**
 * Moves through the cells of a matrix on screen, and zooms and scrolls it.
 */
public interface MatrixNavigator {
    void moveUp();

    void moveDown();

    void moveLeft();

    void moveRight();

    void zoomIn();

    void zoomOut();

    void scrollLeft();

    void scrollRight();

    void scrollUp();

    void scrollDown();

    void onFocusInput();
}
