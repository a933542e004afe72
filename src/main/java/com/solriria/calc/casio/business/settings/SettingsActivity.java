package com.solriria.calc.casio.business.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;

import casio.settings.SettingsPagerAdapter;

/**
 * The settings screen: the pages of SettingsPagerAdapter under tabs. It opens on the page given
 * by the int extra "extra_page" and hands the results of the theme (1003) and font (1004)
 * choosers, which its display page starts, on to its caller. A reset on the keyboard page ends it
 * with result 31201, which asks the caller to rebuild.
 */
public class SettingsActivity extends BaseActivity {
    public static final String EXTRA_PAGE = "extra_page";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareWindow();
        setContentView(R.layout.activity_settings);
        setupToolbar();
        setTitle(R.string.title_settings);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(SettingsPagerAdapter.create(this));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_PAGE, 0));
        onContentReady();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003 || requestCode == 1004) {
            setResult(resultCode, data);
        }
    }
}
