/*
 * Lets the user pick a vector dimension from a spinner and reports it through
 * OnDimSelectedListener. The spinner position and the dimension differ by two: position 0 is
 * dimension 2. The starting selection comes from the int given to newInstance, or is 2 when none
 * was stored. Apply notifies the listener, if one is set, and then dismisses; Cancel only
 * dismisses.
 */
package casio.calculator.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import casio.base.fragment.WrapContentDialog;

import com.solriria.calc.casio.business.R;

/**
 * Vector dimension chooser.
 */
public class VectorDimDialog extends WrapContentDialog
        implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the starting dimension for onViewCreated to read.
     */
    private static final String DIM_ARG_KEY = "EXTRA_INITIAL_VECTOR_DIM";

    protected InterruptedException interruptedException;
    private OnDimSelectedListener listener;
    private Spinner columnSpinner;

    private ClassLoader getLoader() {
        return null;
    }

    private ClassNotFoundException getNotFoundError() {
        return null;
    }

    private ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    public static VectorDimDialog newInstance(int dim) {
        Bundle args = new Bundle();
        args.putInt(DIM_ARG_KEY, dim);

        VectorDimDialog fragment = new VectorDimDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View btnCreate = view.findViewById(R.id.btn_apply);
        btnCreate.setOnClickListener(this);
        View btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        columnSpinner = view.findViewById(R.id.spinner_column);
        // Default used when no arguments or no stored dimension exist; it selects spinner position
        // 0.
        int initialDim = 2;
        if (getArguments() != null) {
            if (getArguments().containsKey(DIM_ARG_KEY)) {
                initialDim = getArguments().getInt(DIM_ARG_KEY);
            }
        }
        // Converts the dimension to a spinner position, e.g. newInstance(3) selects position 1.
        columnSpinner.setSelection(initialDim - 2);
    }

    public void setListener(OnDimSelectedListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.m_okctwkxcmgeimwxqltlnojgnyangrxqovdgipppuindbiakxije;
    }

    public Byte getByteValue() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.btn_apply: {
                if (listener != null) {
                    // The inverse of the mapping in onViewCreated: position 1 reports dimension 3.
                    int n = columnSpinner.getSelectedItemPosition() + 2;
                    listener.onDimSelected(n);
                }
            }
            // falls through: applying also dismisses the dialog

            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public interface OnDimSelectedListener {
        void onDimSelected(int dim);
    }
}
