/*
 * Linear search over a fixed list. search tests every item with the subclass's matches and keeps
 * the hits, in their original order, in a new list; debug builds log the elapsed time. Because
 * search is final, subclasses can change only the matching rule.
 */
package casio.chemistry;

import com.soltavik.common.util.AppConfig;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Base Searcher class is used to find an object matching search request
 *
 * @param <E> element type
 */
public abstract class BaseSearcher<E> implements Searcher<E> {
    private static final String TAG = "DefaultSearcher";
    private List<E> items;
    protected IllegalThreadStateException error;
    protected PrintStream logger;

    public BaseSearcher(List<E> items) {
        // The list itself is stored, not copied, so search sees any later change to it.
        this.items = items;
    }

    public abstract boolean matches(E element, String[] searchRequests);

    @Override
    public final List<E> search(String[] searchRequests) {
        long time = System.currentTimeMillis();

        List<E> result = new ArrayList<>();
        for (E item : items) {
            if (matches(item, searchRequests)) {
                result.add(item);
            }
        }
        long elapsed = System.currentTimeMillis() - time;
        if (AppConfig.DEBUG) {
            AppConfig.debug(TAG, (Object) ("time = " + elapsed));
        }
        return result;
    }
}
