/*
 * Abstract base fragment that inflates the layout chosen by its subclass through the themed
 * inflater, and can open the premium screen for a result; its other accessors return null.
 */
package casio.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import casio.theme.pages.ThemeHelper;

import com.solriria.calc.casio.business.premium.PremiumActivity;

import java.io.BufferedInputStream;
import java.io.StreamTokenizer;

public abstract class BaseFragment extends Fragment {
    protected Math mathHelper;
    public NoClassDefFoundError loadError;

    private StreamTokenizer createTokenizer() {
        return null;
    }

    protected NoSuchMethodError getMethodError() {
        return null;
    }

    protected BufferedInputStream getStreamBuffer() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The supplied inflater is replaced so the layout takes its styling from the current theme
        // held by ThemeHelper rather than from the host's inflater.
        inflater = ThemeHelper.createCurrentInflater(getContext());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    /**
     * Each subclass supplies the layout resource that onCreateView inflates.
     */
    protected abstract int getLayoutResId();

    public void openPremiumActivity() {
        // 6032 is the request code for the premium screen result
        startActivityForResult(new Intent(getActivity(), PremiumActivity.class), 6032);
    }

    public System getSystemInfo() {
        return null;
    }
}
