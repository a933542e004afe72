/*
 * Shows the about page, filling the inflated layout with the launcher icon, a version line that
 * ends in Premium, Shared license or Free, and two buttons. The credit button logs an analytics
 * event and opens a dialog that renders the bundled about.html in a WebView. The upgrade button
 * logs an event and calls openPremiumActivity. The analytics instance is created in onCreate, so
 * it exists before any click can reach onClick. The upgrade area is hidden when LicenseManager
 * reports a licence.
 */
package casio.settings2;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.license.LicenseStorage;
import com.soltavik.common.util.StreamReader;
import com.soltavik.common.util.UiScale;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.business.R;

import casio.base.fragment.BaseFragment;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;

public class AboutFragment extends BaseFragment implements View.OnClickListener {
    public Fragment.SavedState savedState;

    protected BufferedReader reader;
    protected StringBuffer buffer;
    private FirebaseAnalytics analytics;
    private Long lastClickTime;

    /**
     * Builds the fragment with an empty argument bundle; SettingsPagerAdapter calls this for its
     * last page.
     */
    public static AboutFragment createTokenizer() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showCreditDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        AssetManager assetManager = getActivity().getAssets();
        // An IOException from opening or reading the asset is only printed, so in that case no
        // dialog appears.
        try {
            String data = StreamReader.readAll(assetManager.open("about.html"));
            WebView webView = new WebView(getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            // The HTML is passed as a string with UTF-8 encoding and no base or history URL.
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            builder.setView(webView);
            UiScale.showDialog(getActivity(), builder.create());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_credit).setOnClickListener(this);
        view.findViewById(R.id.btn_upgrade).setOnClickListener(this);
        ((ImageView) view.findViewById(R.id.icon_launcher)).setImageResource(R.mipmap.ic_launcher);
        TextView txtVersion = (TextView) view.findViewById(R.id.txt_version);
        // The checks run in order, so a valid licence of its own takes precedence over a shared
        // one, and Free is shown only when both fail.
        if (LicenseStorage.isLicenseValid(getContext())) {
            txtVersion.setText("4.4.2-13-11-2019-23-release " + "Premium");
        } else if (LicenseStorage.isLicensedByOtherApp(getContext())) {
            txtVersion.setText("4.4.2-13-11-2019-23-release " + "Shared license");
        } else {
            txtVersion.setText("4.4.2-13-11-2019-23-release " + "Free");
        }
        //if premium, then hide
        if (LicenseManager.isLicensed(getContext())) {
            view.findViewById(R.id.container_upgrade).setVisibility(View.GONE);
        }
    }

    protected AssertionError getFallbackError() {
        return null;
    }

    protected BufferedInputStream getStreamPlaceholder() {
        return null;
    }

    /**
     * Returns 0 because onCreateView inflates fragment_about directly instead of using a layout
     * id.
     */
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getContext());
    }

    public InstantiationError getFallbackWarning() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Views other than the two buttons fall through with no action.
        switch (v.getId()) {
            case R.id.btn_credit:
                analytics.logEvent("click_credit", new Bundle());
                showCreditDialog();
                break;
            case R.id.btn_upgrade:
                analytics.logEvent("click_upgrade", new Bundle());
                openPremiumActivity();
                break;
        }
    }
}
