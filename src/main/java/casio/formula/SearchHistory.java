/*
 * Stores recent formula search strings as one separator-joined string in the app's default shared
 * preferences. getHistory splits that string into a fresh mutable list; add appends to that list,
 * drops the oldest entries beyond maxSize and writes the joined list back, and clear stores an
 * empty string.
 */
package casio.formula;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import casio.storage.HistoryStore;

import java.io.FileInputStream;
import java.io.StreamTokenizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistory implements HistoryStore<String> {
    private static final String KEY = "formula_search_history";
    private final static String separator = "❤";
    protected ArrayStoreException storeError;
    protected ThreadLocal localState;
    public Runnable callback;
    private Cloneable snapshot;
    private Context context;
    private int maxSize;

    public SearchHistory(Context context, int maxSize) {
        this.context = context;
        this.maxSize = maxSize;
    }

    private Cloneable createSnapshot() {
        return null;
    }

    private Throwable lastThrowable() {
        return null;
    }

    @Override
    public List<String> getHistory() {
        String history = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, "");
        // Checked before splitting because splitting an empty string yields one empty entry rather
        // than none.
        if (history.isEmpty()) {
            return new ArrayList<>();
        } else {
            String[] data = history.split(separator);
            List<String> result = new ArrayList<>(Arrays.asList(data));
            return result;
        }
    }

    @Override
    public void removeEntry(String entry) {

    }

    @Override
    public void add(String entry) {
        List<String> list = getHistory();
        list.add(entry);
        // Oldest entries sit at the front, so they go first; example: maxSize 3 with [a, b, c]
        // plus d leaves [b, c, d]. Duplicates are kept, and a maxSize of zero or less leaves the
        // list empty.
        while (list.size() > maxSize) {
            list.remove(0);
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String data = TextUtils.join(separator, list);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getHistory already sees the new value.
        sharedPreferences.edit().putString(KEY, data).apply();
    }

    @Override
    public void clear() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY, "").apply();
    }

    protected StreamTokenizer newTokenizer() {
        return null;
    }

    @Override
    public void onSelect(String entry) {

    }

    protected FileInputStream openInput() {
        return null;
    }
}
