package casio.view;

public interface Scrollable {

    void scrollTo(int x, int y);

    /**
     * Same signatures as android.widget.ScrollView, so a ScrollView subclass satisfies this
     * interface as is.
     */
    void smoothScrollTo(final int x, final int y);

    int getHeight();

    int getWidth();

    int getScrollX();

    int getScrollY();

    /**
     * Scrolls to the edge that the focus direction names (View.FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT,
     * FOCUS_RIGHT), as ScrollView.fullScroll does; the second argument is unused.
     */
    void scrollToEdge(int direction, int unused);
}
