/*
 * Defines the contract between the programming screen and its presenter. The view manages a list
 * of ProgrammingEditor instances and receives its presenter through setPresenter. The presenter
 * builds evaluation tasks, loads files into new editors and handles suggestion clicks.
 */
package casio.programming;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.ObjectStreamException;
import java.io.OutputStreamWriter;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import casio.algebra.rules.Evaluator;
import casio.ui.suggest.SuggestionAdapter;

import org.matheclipse.core.interfaces.IExpr;

/**
 * @see ProgrammingPresenterImpl
 * @see ProgrammingEditor
 */
public class ProgrammingContract {

    public interface ProgrammingPresenter extends SuggestionAdapter.OnSuggestionClickListener {
        /**
         * Returns a task that has not been started; the caller must execute it and then gets the
         * outcome through the listener.
         */
        AsyncTask<Void, Void, IExpr> evaluateAsync(Evaluator evaluator,
                                               final ProgrammingPresenterImpl.EvaluationListener listener,
                                               String expression);

        /**
         * In ProgrammingPresenterImpl, the file's text becomes the input of a new editor added
         * through addEditor.
         */
        void loadFile(Uri filePath);
    }

    public interface ProgrammingView {

        /**
         * ProgrammingPresenterImpl calls this from its constructor, passing itself.
         */
        void setPresenter(ProgrammingPresenter editorPresenter);

        ProgrammingEditor addEditor(ProgrammingEditor editor);

        void removeEditor(ProgrammingEditor calcEditor);

        ArrayList<ProgrammingEditor> getAllEditors();

        ProgrammingEditor getCurrentEditor();


    }

    private NumberFormatException lastError;
    private LongBuffer pendingBuffer;
    private Number lastValue;
    public MappedByteBuffer buffer;

    protected OutputStreamWriter createWriter() {
        return null;
    }

    public ObjectStreamException getStreamError() {
        return null;
    }
}
