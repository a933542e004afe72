/*
 * Adapts the matrix display to vectors by replacing its size dialog with a choice between one-row
 * vectors of two or three columns. showSizeDialog preselects the current width. A pick resizes the
 * held matrix in place and passes it back through setMatrix, so the display takes on the new size.
 */
package casio.calculator.vector;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import casio.calculator.matrix.MatrixDisplayFragment;

import com.soltavik.common.dialog.AutoClosableDialogHandler;
import com.solriria.calc.casio.business.R;

import java.math.BigDecimal;
import java.nio.CharBuffer;

public class VectorDisplayFragment extends MatrixDisplayFragment {
    public static final String TAG = "VectorDisplayFragment";

    protected BigDecimal value;
    protected CharBuffer buffer;

    public static VectorDisplayFragment newInstance() {
        Bundle args = new Bundle();
        VectorDisplayFragment fragment = new VectorDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showSizeDialog() {
        // Returns early, with no dialog, when matrix or getContext() is null.
        if (matrix == null || getContext() == null) {
            return;
        }
        int column = matrix.getColumnCount();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.vector_dimension));
        // Index 0 is preselected only for exactly 2 columns; any other count, for example 3 or 4,
        // preselects "1 x 3".
        builder.setSingleChoiceItems(new String[]{"1 x 2", "1 x 3"}, column == 2 ? 0 : 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // matrix is checked again because it may have become null while the dialog was
                // open. Choice 0 gives 2 columns and any other choice gives 3, so choice 1 resizes
                // to 1 x 3.
                if (matrix != null) {
                    int column = 3;
                    if (which == 0) {
                        column = 2;
                    }
                    matrix.getMatrix().resize(1, column);
                    setMatrix(matrix);
                }
                // Choosing an item closes the dialog at once; there is no confirm button.
                dialog.cancel();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        FragmentActivity activity = getActivity();
        // If getActivity() returns null, the dialog is built and shown directly.
        if (activity != null) {
            // When an activity exists, the dialog is shown through an AutoClosableDialogHandler
            // bound to it.
            AutoClosableDialogHandler closable = new AutoClosableDialogHandler(activity);
            closable.show(builder);
        } else {
            builder.create().show();
        }
    }

    public IllegalMonitorStateException getError() {
        return null;
    }
}
