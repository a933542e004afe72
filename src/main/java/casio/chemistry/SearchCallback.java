package casio.chemistry;

import java.util.List;

/**
 * Callback for searching
 */
public interface SearchCallback<E> {

    /**
     * call before search start
     */
    void onStart();

    /**
     * call when search has completed
     *
     * @param result result found by {@link Searcher}
     */
    void onResult(List<E> result);
}
