/*
 * Bottom-sheet base that inflates the layout named by its subclass through the current theme's
 * inflater, leaving the view unattached so the sheet dialog can host it; getOverflowError and
 * getInactiveState return null.
 */
package casio.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import casio.theme.pages.ThemeHelper;

import java.io.NotActiveException;
import java.nio.ReadOnlyBufferException;

public abstract class LayoutBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    private ReadOnlyBufferException getOverflowError() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = ThemeHelper.createCurrentInflater(getContext());
        return inflater.inflate(getLayoutResId(), container, false);
    }

    /**
     * Resource ID of the layout shown inside the sheet.
     */
    protected abstract int getLayoutResId();

    public NotActiveException getInactiveState() {
        return null;
    }
}
