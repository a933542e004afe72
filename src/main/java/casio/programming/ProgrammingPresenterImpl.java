/*
 * Implements the presenter. The constructor registers it with the view, and evaluateAsync wraps an
 * evaluator call in an unstarted EvaluationTask. loadFile reads a content URI into a new editor,
 * and a suggestion click opens DocumentActivity for the chosen catalog entry. EvaluationTask
 * evaluates on a background thread and keeps any thrown Exception or Error. Back on the main
 * thread it reports onError or onSuccess to a listener it holds only weakly.
 */
package casio.programming;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.solriria.calc.casio.business.programming.document.DocumentActivity;

import java.io.ByteArrayInputStream;
import java.io.FilterReader;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.lang.ref.WeakReference;
import java.nio.FloatBuffer;

import casio.algebra.rules.Evaluator;
import casio.programming.ProgrammingContract.ProgrammingPresenter;
import casio.programming.ProgrammingContract.ProgrammingView;
import casio.help.CatalogEntry;
import com.soltavik.common.util.AppConfig;
import com.soltavik.common.util.StreamReader;

import org.matheclipse.core.interfaces.IExpr;

public class ProgrammingPresenterImpl implements ProgrammingPresenter {
    private static final String TAG = "ProgrammingPresenter";
    private final ProgrammingView view;
    private final Context context;
    protected FloatBuffer floatBuffer;
    protected ProcessBuilder processBuilder;
    private NotSerializableException notSerializableError;
    private FilterReader filterReader;

    /**
     * A null view is accepted; otherwise the view receives this presenter right away.
     */
    public ProgrammingPresenterImpl(ProgrammingView view, Context context) {
        this.context = context;
        this.view = view;
        if (this.view != null) {
            this.view.setPresenter(this);
        }
    }

    private ByteArrayInputStream readFileStream() {
        return null;
    }

    @Override
    public AsyncTask<Void, Void, IExpr> evaluateAsync(Evaluator evaluator,
                                                  EvaluationListener listener,
                                                  String expression) {
        // The task is returned unstarted; ProgrammingEditor runs it on the thread-pool executor.
        return new EvaluationTask(evaluator, listener, expression);
    }

    /**
     * Any failure while opening or reading still adds an editor, with the exception message as its
     * input. A null stream adds nothing.
     */
    @Override
    public void loadFile(Uri filePath) {
        try {
            ContentResolver cr = context.getContentResolver();

            InputStream inputStream = cr.openInputStream(filePath);

            if (inputStream == null) {
                return;
            }
            String content;
            try {
                // The limit is 128 * 1024 = 131072 bytes as reported by available(), which is an
                // estimate. A stream reporting 200000 shows the toast and loads nothing, and
                // finally still closes it.
                if (inputStream.available() > 0 && inputStream.available() > 128 * 1024) {
                    Toast.makeText(context, "File too large.", Toast.LENGTH_SHORT).show();
                    return;
                }
                content = StreamReader.readAll(inputStream);
            } finally {
                inputStream.close();
            }
            if (view != null) {
                view.addEditor(new ProgrammingEditor(content, ""));
            }
        } catch (Exception e) {
            if (view != null) {
                view.addEditor(new ProgrammingEditor(e.getMessage(), ""));
            }
        }
    }

    @Override
    public void onSuggestionClick(CatalogEntry entry) {
        // The entry's asset path and the entry itself travel to DocumentActivity as intent extras.
        Intent intent = new Intent(context, DocumentActivity.class);
        intent.putExtra("ytivitcAtnemucoDnwodkraM_RaSZpZIsPgsWEeIzQmaaNVoKDNQDWW.EXTRA_ASSET_PATH", entry.getAssetPath());
        intent.putExtra("ytivitcAtnemucoDnwodkraM_RaSZpZIsPgsWEeIzQmaaNVoKDNQDWW.EXTRA_DOCUMENT_NAME", entry);
        context.startActivity(intent);
    }

    /**
     * The listener sits behind a WeakReference, so the task does not keep it alive; if it has been
     * collected, the outcome is dropped.
     */
    static class EvaluationTask extends AsyncTask<Void, Void, IExpr> {
        public IllegalAccessException exception;
        private Evaluator evaluator;
        private WeakReference<EvaluationListener> listenerRef;
        private String expression;
        private Throwable error;

        EvaluationTask(Evaluator evaluator, EvaluationListener listener, String expression) {
            this.evaluator = evaluator;
            this.expression = expression;
            listenerRef = new WeakReference<>(listener);
        }

        protected CloneNotSupportedException createCloneError() {
            return null;
        }

        private ByteArrayInputStream createStream() {
            return null;
        }

        /**
         * Catching Error as well as Exception means failures such as stack overflows from deep
         * expressions are also reported. The method then returns null, and error is checked first
         * afterwards.
         */
        @Override
        protected IExpr doInBackground(Void... voids) {
            try {
                return evaluator.evaluate(expression);
            } catch (Exception | Error e) {
                this.error = e;
            }
            return null;
        }

        private IllegalStateException createStateError() {
            return null;
        }

        /**
         * Runs on the main thread. A cancelled task reports nothing; otherwise a stored error wins
         * over the returned value.
         */
        @Override
        protected void onPostExecute(IExpr iExpr) {
            super.onPostExecute(iExpr);
            AppConfig.log(TAG, (Object) ("onPostExecute() called with: iExpr = [" + iExpr + "]"));
            if (isCancelled()) {
                return;
            }
            if (error != null) {
                //noinspection ThrowableResultOfMethodCallIgnored
                EvaluationListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onError(error, expression);
                }
            } else {
                EvaluationListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onSuccess(iExpr, expression);
                }
            }
        }

        protected Error createError() {
            return null;
        }
    }

    public interface EvaluationListener {
        void onSuccess(IExpr output, String input);

        void onError(Throwable error, String input);
    }
}
