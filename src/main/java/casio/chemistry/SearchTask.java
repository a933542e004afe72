/*
 * Runs a Searcher off the main thread through AsyncTask and reports to a SearchCallback.
 * onPreExecute calls onStart, and doInBackground runs the search with the stored queries.
 * onPostExecute casts the result back to List<E> and passes it to deliverResult, which calls
 * onResult. Both callbacks are skipped once the task is cancelled, and callback must not be null.
 */
package casio.chemistry;

import android.os.AsyncTask;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.List;

/**
 * This task runs a search on a background thread
 */
public class SearchTask<E> extends AsyncTask {
    private final Searcher<E> searcher;
    private final String[] queries;
    private SearchCallback<E> callback;
    protected ObjectStreamException exception;

    public SearchTask(Searcher<E> searcher, String[] queries,
                      SearchCallback<E> callback) {
        this.searcher = searcher;
        this.queries = queries;
        this.callback = callback;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!isCancelled()) {
            callback.onStart();
        }
    }

    protected void deliverResult(List<E> data) {
        super.onPostExecute(data);
        if (!isCancelled()) {
            callback.onResult(data);
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        // The raw AsyncTask type hands back Object, so this unchecked cast relies on
        // doInBackground returning the searcher's list.
        deliverResult((List<E>) o);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return doSearch();
    }

    protected List<E> doSearch(Void... voids) {
        return searcher.search(queries);
    }

    private InvalidObjectException createError() {
        return null;
    }

    protected ClassNotFoundException createNotFound() {
        return null;
    }
}
