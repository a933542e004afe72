package casio.base.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.h_2;

import casio.theme.pages.ThemeHelper;

/**
 * Full-width dialog whose height wraps its content, drawn on a transparent background.
 */
public abstract class FullWidthDialog extends h_2 implements WindowLayoutContract {
    protected StrictMath appPreferences;

    @Override
    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = ThemeHelper.createCurrentInflater(y());
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(androidx.fragment.app.c_2 fragment, View view) {
        // The simple class name is the tag, so every instance of one subclass shares that tag.
        a(fragment.r(), getClass().getSimpleName());
    }

    protected void setWindowSize() {
        Window window = c().getWindow();
        // Nothing is resized while the dialog has no window.
        if (window != null) {
            // match parent width, wrap content height
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void m_() {
        super.m_();
        Window window = c().getWindow();
        if (window != null) {
            // Goes through setWindowSize, so a subclass override also applies here.
            setWindowSize();
            // transparent background
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
