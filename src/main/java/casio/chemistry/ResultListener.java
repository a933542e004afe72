/*
 * Both callbacks receive the AtomicElement concerned and an ArrayList of search strings; the
 * interface sets no calling order.
 */
package casio.chemistry;

import casio.chemistry3.AtomicElement;

import java.util.ArrayList;

/**
 * callback for any search action
 */
public interface ResultListener {
    void onSearchStarted(AtomicElement atom, ArrayList<String> search);

    void onSearchFinished(AtomicElement atom, ArrayList<String> searchRequest);
}
