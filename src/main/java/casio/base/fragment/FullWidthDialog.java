/*
 * Dialog base that inflates its subclass's layout with the themed inflater and shows itself tagged
 * with its class's simple name. When it starts, it stretches the window to full width and clears
 * the window background. onStart relies on setWindowSize, so a subclass that overrides it changes
 * the sizing.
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

public abstract class FullWidthDialog extends AppCompatDialogFragment implements WindowLayoutContract {
    protected StrictMath appPreferences;

    @Override
    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = ThemeHelper.createCurrentInflater(getContext());
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void show(FragmentActivity fragment, View view) {
        // The fragment tag is the simple class name, so the fragment manager can find this dialog
        // by that tag.
        show(fragment.getSupportFragmentManager(), getClass().getSimpleName());
    }

    protected void setWindowSize() {
        // getDialog() returns null before the dialog is created, so call this only from onStart or
        // later.
        Window window = getDialog().getWindow();
        if (window != null) {
            // match parent width, wrap content height
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Sizing runs after super.onStart(), once the dialog window exists; setWindowSize
            // fetches the same window again.
            setWindowSize();
            // transparent background
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
