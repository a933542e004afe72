/*
 * Builds the keypad when the view is created: a vertical LinearLayout with one horizontal row per
 * entry of the layout's button-id table and one inflated CalcButton per cell. Row heights follow
 * the layout's weights, and the buttons in a row share its width equally. The layout is kept both
 * in a field and as a serialized argument so a recreated fragment can rebuild the same keys. The
 * presenter is kept only in a field and binds each button by its id.
 */
package casio.calculator.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.calcbutton.CalcButton;

import casio.calculator.keyboard.layout.KeypadLayout;
import casio.calculator.keyboard.label.KeyboardPresenter;
import casio.view.button.KeyCategory;
import casio.util2.ArrayUtils;

/**
 * Builds the keypad rows and buttons from a {@link KeypadLayout}.
 */
public class KeyboardFragment extends Fragment {
    /**
     * Bundle key for the serialized KeypadLayout; newInstance writes it and onCreateView reads it
     * back, so both must use this same constant.
     */
    private static final String ARG_KEYBOARD_LAYOUT = "KeyboardFragment.KeyboardLayout";
    protected IllegalStateException illegalStateException;

    private KeypadLayout keyboardLayout;
    /**
     * Not written to the arguments, so after the system recreates the fragment this stays null
     * until setKeyboardHost is called, and the buttons are then built without being bound.
     */
    private KeyboardPresenter keyboardHost;

    /**
     * @param keyboardLayout current layout use in this fragment
     * @param keyboardHost   presenter the buttons are bound to
     * @return new fragment
     */
    public static KeyboardFragment newInstance(KeypadLayout keyboardLayout, KeyboardPresenter keyboardHost) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_KEYBOARD_LAYOUT, keyboardLayout);
        KeyboardFragment fragment = new KeyboardFragment();
        fragment.setKeyboardHost(keyboardHost);
        fragment.setKeyboardLayout(keyboardLayout);
        fragment.g(args);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = y();
        LinearLayout keyboardLayout = new LinearLayout(context);
        keyboardLayout.setOrientation(LinearLayout.VERTICAL);
        // A fragment that the system recreates has only its arguments to read the layout from.
        if (this.keyboardLayout == null)
            this.keyboardLayout = (KeypadLayout) getArguments().getSerializable(ARG_KEYBOARD_LAYOUT);
        // The column's weight sum is the total of all row weights, and each row takes weights[i]
        // of it; with weights {1, 2, 2} the sum is 5 and the second row gets 2/5 of the height.
        // weights needs an entry for every row.
        float[] weights = this.keyboardLayout.getWeights();
        keyboardLayout.setWeightSum(ArrayUtils.sum(weights));

        int[][] buttonIds = this.keyboardLayout.getButtonIds();
        KeyCategory[][] buttonModes = this.keyboardLayout.getButtonModes();

        final int rows = buttonIds.length;

        for (int i = 0; i < rows; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            final int cols = buttonIds[i].length;
            // The weight sum equals the column count and each button gets weight 1, so with 5
            // buttons each takes 1/5 of the row width.
            rowLayout.setWeightSum(cols);
            layoutParams.weight = weights[i];
            //add row
            keyboardLayout.addView(rowLayout, layoutParams);

            // add button to row
            for (int j = 0; j < cols; j++) {
                int mLayoutRes;
                // buttonModes must have the same shape as buttonIds; a null category makes the
                // switch throw NullPointerException, and any category other than main, alpha or
                // shift gets the multi-button layout.
                KeyCategory keyCategory = buttonModes[i][j];
                switch (keyCategory) {
                    case main:
                        mLayoutRes = R.layout.uzyurmlchclgvqtnplqouwxcmjnripn_yrboeptndytolgvnbhn_b;
                        break;
                    case alpha:
                        mLayoutRes = R.layout.tjnby_dzvbznogwjlddoeqbglvpqxeunfd_dqsxmjlaorcrepzmav;
                        break;
                    case shift:
                        mLayoutRes = R.layout.lwciajmbrkiwmtryieeszutakm_qdi_tqrvdvboxkdhlsvpmgqiql;
                        break;
                    default:
                        mLayoutRes = R.layout.calc_multi_button;
                        break;
                }
                // Inflated with no parent, so the root's XML layout params are dropped and
                // replaced just below; every layout chosen above must have a CalcButton root or
                // the cast fails.
                CalcButton button = (CalcButton) inflater.inflate(mLayoutRes, null);
                button.setId(buttonIds[i][j]);
                layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;
                rowLayout.addView(button, layoutParams);

                if (keyboardHost != null)
                    keyboardHost.bindButton(button, button.getId());
            }
        }
        return keyboardLayout;
    }

    protected InternalError createError() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setKeyboardLayout(KeypadLayout keyboardLayout) {
        this.keyboardLayout = keyboardLayout;
    }

    public void setKeyboardHost(KeyboardPresenter keyboardHost) {
        this.keyboardHost = keyboardHost;
    }

    public InterruptedException createInterruptError() {
        return null;
    }
}
