package com.soltavik.collection;

import com.soltavik.function.Predicate;

import java.util.Iterator;
import java.util.List;

/**
 * Filters a list in place.
 */
public class ListFilter<T> {
    private final List<T> list;

    public ListFilter(List<T> list) {
        this.list = list;
    }

    /** Removes every element that passes the test; true when any was removed. */
    public boolean removeIf(Predicate<T> predicate) {
        boolean removed = false;
        for (Iterator<T> it = list.iterator(); it.hasNext(); ) {
            if (predicate.test(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
