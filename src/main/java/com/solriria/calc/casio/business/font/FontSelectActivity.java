/*
 * Shows the available fonts in a list and saves the one the user picks. FontAdapter fills the
 * RecyclerView and calls back here when a font is picked or when premium is needed. Picking a font
 * stores its name in PreferenceStore, sets result code 31201 and closes the screen. If a
 * fullscreen ad is ready and shown, the screen closes only after the ad is closed. onCreate
 * prepares that ad only when no banner was displayed and AdIntervalGate allows it.
 */
package com.solriria.calc.casio.business.font;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.ads.AdIntervalGate;
import casio.ads.AdListenerWrapper;
import casio.font.FontAdapter;
import casio.settings.PreferenceStore;

import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;

/**
 * Activity shows a list of fonts to choose from.
 */
public class FontSelectActivity extends BaseActivity implements FontAdapter.Listener {
    /**
     * Store the font name
     */
    private PreferenceStore fontStore;

    /**
     * Enable and initial the recycler view
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        FontAdapter adapter = new FontAdapter(this);
        adapter.setListener(this);
        // Premium fonts are not shown as premium in the list here, but the adapter can still call
        // onPremiumRequired, which opens the upgrade dialog.
        adapter.setPremiumVisible(false);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onPremiumRequired() {
        super.showUpgradeDialog();
    }

    @Override
    public void onFontSelected(String fontName) {
        // The result code is set before the ad may show, so the caller gets it however the
        // activity ends.
        setResult(31201);
        fontStore.setFontName(fontName);
        // If the ad is not ready, or showFullscreenAds returns false, the activity closes at once;
        // otherwise onAdClosed closes it.
        if (adsManager.isAdsReady()) {
            AdListenerWrapper listener = new AdListenerWrapper() {
                @Override
                public void onAdClosed() {
                    FontSelectActivity.this.finish();
                }
            };
            if (adsManager.showFullscreenAds(listener, false)) {
                return;
            }
        }
        finish();
    }

    /**
     * Initial the activity
     *
     * @param savedInstanceState the save state of activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareWindow();
        setContentView(R.layout.swoypapprqvcuikxzokmnnsjfjpdxqgckyuxrfiucagjvndjxeokq);
        setupToolbar();
        setTitle(R.string.select_font);

        fontStore = PreferenceStore.getInstance(this);

        initRecyclerView();

        // The return value of loadDefaultBanner decides whether a fullscreen ad is prepared.
        boolean adDisplayed = loadDefaultBanner();
        // An interstitial is only prepared when loadDefaultBanner reports false. Even then, AdIntervalGate
        // must allow it after its state is cleared.
        if (!adDisplayed) {
            // The gate's state is cleared before canShowAds is asked, so an earlier state cannot
            // block it here.
            AdIntervalGate.clearState();
            if (AdIntervalGate.canShowAds(this)) {
                adsManager.createDefaultFullscreenAds();
            }
        }

    }

    /**
     * Only calls the parent; there is no extra cleanup on stop.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

}
