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
}
