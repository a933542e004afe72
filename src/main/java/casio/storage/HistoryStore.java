package casio.storage;

import org.json.JSONException;

import java.util.List;

/**
 * A stored list of entries. The formula search history keeps it in the preferences
 * (getHistory, removeEntry, onSelect) and the JSON list stores in a file (getAll, update, remove):
 * each name pair stands for one job, so either one serves.
 */
public interface HistoryStore<E> {
    void add(E entry) throws JSONException;

    void clear() throws JSONException;

    default List<E> getHistory() {
        return getAll();
    }

    default List<E> getAll() {
        return getHistory();
    }

    default void removeEntry(E entry) {
    }

    default void remove(E entry) throws JSONException {
        removeEntry(entry);
    }

    default void update(E entry) throws JSONException {
    }

    default void onSelect(E entry) {
    }
}
