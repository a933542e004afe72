/*
 * Presenter for the matrix screen: it treats its view as a MatrixView and, when an error occurs
 * while the editor shows, adds a long toast with the error message. getView casts the inherited
 * view, and getView2 returns that same object, so both lookups reach the matrix view.
 */
package casio.calculator.matrix;

import android.widget.Toast;

import com.soltavik.common.util.UiScale;

import androidx.appcompat.app.AppCompatActivity;

import casio.calculator.CalculatorContract;
import casio.calculator.CalculatorPresenter;

import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.io.SequenceInputStream;
import java.nio.MappedByteBuffer;

public class MatrixScreen extends CalculatorPresenter implements MatrixBase.MatrixController {
    protected CloneNotSupportedException cloneFailure;
    public Cloneable payload;
    public SequenceInputStream pendingStream;
    public OutputStreamWriter writer;


    public MatrixScreen(AppCompatActivity activity, MatrixBase.MatrixView view, CalculatorContract.CalculatorState model) {
        super(activity, view, model);
    }

    @Override
    public CalculatorContract.BaseView getView2() {
        return getView();
    }

    @Override
    public void handleException(Exception e) {
        if (getView().isEditMode()) {
            // The toast comes on top: the inherited handling still runs afterwards, in edit mode
            // and out of it.
            String errorMessage = getErrorMessage(e);
            UiScale.showToast(getActivity(), errorMessage, Toast.LENGTH_LONG);
        }
        super.handleException(e);
    }

    @Override
    public MatrixBase.MatrixView getView() {
        return (MatrixBase.MatrixView) super.getView2();
    }

    protected MappedByteBuffer mappedBuffer() {
        return null;
    }

    protected ObjectInputStream objectInput() {
        return null;
    }

    public OutOfMemoryError memoryError() {
        return null;
    }

}
