/*
 * search takes varargs strings, so callers may pass an array or separate arguments.
 */
package casio.chemistry;

import java.util.List;

public interface Searcher<E> {
    List<E> search(String... searchRequests);
}
