package com.solriria.calc.casio.business.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.InAppBillingService;
import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.license.LicenseStorage;
import com.soltavik.common.util.UiScale;
import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.font.FontSelectActivity;
import com.solriria.calc.casio.business.theme.ThemeActivity;

import casio.view.list.EntryAdapter;

import java.util.ArrayList;

/**
 * The premium screen: what the premium version adds (EntryAdapter) and its purchase through the
 * store's billing service. The licence follows the purchase (LicenseStorage).
 */
public class PremiumActivity extends BaseActivity implements EntryAdapter.OnIntentSelectedListener {
    private Button upgradeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareWindow();
        setContentView(R.layout.activity_premium);
        setupToolbar();
        setTitle(R.string.title_premium);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        EntryAdapter adapter = new EntryAdapter(this, createFeatures());
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);

        upgradeButton = findViewById(R.id.btn_upgrade);
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchase();
            }
        });
        showPurchaseState();
    }

    private ArrayList<EntryAdapter.ListItem> createFeatures() {
        ArrayList<EntryAdapter.ListItem> features = new ArrayList<>();
        features.add(new EntryAdapter.ListItem(getString(R.string.premium_feature_no_ads),
                getString(R.string.premium_feature_no_ads_summary), null));
        features.add(new EntryAdapter.ListItem(getString(R.string.premium_feature_themes),
                getString(R.string.premium_feature_themes_summary), new Intent(this, ThemeActivity.class)));
        features.add(new EntryAdapter.ListItem(getString(R.string.premium_feature_fonts),
                getString(R.string.premium_feature_fonts_summary), new Intent(this, FontSelectActivity.class)));
        features.add(new EntryAdapter.ListItem(getString(R.string.premium_feature_graph),
                getString(R.string.premium_feature_graph_summary), null));
        features.add(new EntryAdapter.ListItem(getString(R.string.premium_feature_photo),
                getString(R.string.premium_feature_photo_summary), null));
        return features;
    }

    private void purchase() {
        if (InAppBillingService.purchase(LicenseStorage.PREMIUM_SKU)) {
            showPurchaseState();
        } else {
            UiScale.showToast(this, R.string.purchase_not_completed, Toast.LENGTH_LONG);
        }
    }

    /** Shows whether the premium version is bought. */
    private void showPurchaseState() {
        boolean licensed = LicenseManager.isLicensed(this);
        upgradeButton.setEnabled(!licensed);
        upgradeButton.setText(licensed ? R.string.premium_active : R.string.buy_premium);
    }

    @Override
    public void onIntentSelected(Intent intent) {
        startActivity(intent);
    }
}
