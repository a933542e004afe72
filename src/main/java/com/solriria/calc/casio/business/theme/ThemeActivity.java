package com.solriria.calc.casio.business.theme;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soltavik.common.license.LicenseManager;
import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;

import casio.theme.pages.ThemeHelper;
import casio.theme.pages.ThemeInfo;
import casio.theme.pages.ThemePagerAdapter;

/**
 * The theme chooser: one preview page per theme (ThemePagerAdapter). Select saves the shown
 * theme, a pro theme only with the licence, and ends with result 31201 so the caller rebuilds.
 */
public class ThemeActivity extends BaseActivity implements ThemePagerAdapter.Listener {
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareWindow();
        setContentView(R.layout.activity_theme);
        setupToolbar();
        setTitle(R.string.title_theme);

        viewPager = findViewById(R.id.view_pager);
        ThemePagerAdapter adapter = new ThemePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        int saved = ThemeHelper.getSavedThemeIndex(this);
        if (saved < adapter.getCount()) {
            viewPager.setCurrentItem(saved);
        }
        findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pages follow ThemeHelper's list, so a page's position is its theme's index.
                onSelect(ThemeHelper.getThemes(ThemeActivity.this).get(viewPager.getCurrentItem()));
            }
        });
        onContentReady();
    }

    @Override
    public void onSelect(ThemeInfo theme) {
        int index = ThemeHelper.getThemes(this).indexOf(theme);
        if (ThemeHelper.isProTheme(index) && !LicenseManager.isLicensed(this)) {
            showUpgradeDialog();
            return;
        }
        ThemeHelper.saveTheme(this, theme.getName());
        onChange();
    }

    @Override
    public void onChange() {
        setResult(31201);
        finish();
    }
}
