/*
 * Dialog base that inflates and shows itself the same way as FullWidthDialog, but its
 * setWindowSize wraps the window to its content in both directions. Its onStart only clears the
 * window background. The wrap sizing therefore takes effect only where a subclass or caller
 * invokes setWindowSize after the dialog exists.
 */
package casio.base.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import casio.theme.pages.ThemeHelper;

import java.io.InputStreamReader;

public abstract class WrapContentDialog extends AppCompatDialogFragment implements WindowLayoutContract {
    private InputStreamReader inputReader;
    protected Number sizeValue;
    protected NoSuchMethodError methodError;

    @Override
    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = ThemeHelper.createCurrentInflater(getContext());
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void show(FragmentActivity fragment, View view) {
        // The simple class name is the fragment tag, so each subclass gets its own tag.
        show(fragment.getSupportFragmentManager(), getClass().getSimpleName());
    }

    protected void setWindowSize() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // wrap content in both directions
            window.setLayout(-2, -2);
        }
    }

    /**
     * Returns null rather than a number; unboxing the result without a null check throws
     * NullPointerException.
     */
    protected Float getScaleFactor() {
        return null;
    }

    @Override
    public void onStart() {
        // super.onStart() runs first so the dialog's window is in place before its background is
        // set.
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // transparent background
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
