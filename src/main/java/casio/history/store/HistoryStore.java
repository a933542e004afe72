/*
 * Defines a history list with a movable cursor: get by index, add, remove, clear, and step with
 * next and previous.
 */
package casio.history.store;

import java.util.ArrayList;

/**
 * Restriction: is not safe thread
 */
public interface HistoryStore<E> {

    ArrayList<E> getAll();

    void add(E historyEntry);

    int size();

    boolean removeAt(int index);

    boolean remove(E historyEntry);

    E get(int i);

    void clear();

    int getIndex();

    int getMaxSize();

    void resetIndex();

    E next();

    E previous();
}
