package casio.view.gesture;

/**
 * Receives the swipes made over a key pad: one cursor step per swipe, and the ends of the pager.
 */
public interface ScrollListener {
    void moveLeft();

    void moveRight();

    void moveUp();

    void moveDown();

    void onPageStart();

    void onPageEnd();
}
