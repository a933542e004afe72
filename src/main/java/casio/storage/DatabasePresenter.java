/*
 * Forwards save and restore requests to a SerialDatabase built from the given Context and reports
 * the outcome to an optional view. The constructor hands itself to the view through
 * attachPresenter, so the view can later call saveAndNotify or restoreAndNotify. Those two wrap
 * the plain save and restore calls, telling the view on success or passing the exception to
 * showError on failure. A null view is allowed: the work still runs, but nothing is reported.
 */
package casio.storage;

import android.content.Context;

import com.soltavik.common.util.AppConfig;

import java.io.ObjectStreamException;
import java.nio.CharBuffer;

public class DatabasePresenter implements PresenterContract.Lifecycle {
    private static final String TAG = "DatabasePresenter";
    private final SerialDatabase database;
    private final PresenterContract.ViewCallback view;
    protected CharBuffer buffer;

    public DatabasePresenter(Context context, PresenterContract.ViewCallback view) {
        this.view = view;
        this.database = new SerialDatabase(context);
        // Registration happens last, after the database exists, so a view that calls back at once
        // finds the presenter ready.
        if (view != null) {
            view.attachPresenter(this);
        }
    }

    @Override
    public void saveVariables2() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) "saveVariables() called");
        database.saveAll();
    }

    @Override
    public void restoreVariables2() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) "restoreVariables() called");
        database.restoreAll();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void saveAndNotify() {
        // Any exception from the save is printed and then given to the view, and it does not
        // propagate to the caller.
        try {
            saveVariables2();
            if (view != null)
                view.onSaveComplete();
        } catch (Exception e) {
            e.printStackTrace();
            if (view != null)
                view.showError(e);
        }
    }

    @Override
    public void restoreAndNotify() {
        // Same flow as saveAndNotify, except that the exception is not printed before it goes to
        // the view.
        try {
            restoreVariables2();
            if (view != null) view.onRestoreComplete();
        } catch (Exception e) {
            if (view != null)
                view.showError(e);
        }
    }

    public void onResume() {

    }

    protected ObjectStreamException createStreamError() {
        return null;
    }
}
