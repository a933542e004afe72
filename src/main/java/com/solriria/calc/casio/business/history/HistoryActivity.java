/*
 * Shows the stored history in a HistoryFragment. When an entry is picked, it returns that entry to
 * the caller under "KEY_DATA" with RESULT_OK, and callers read it back with getHistoryFromIntent.
 */
package com.solriria.calc.casio.business.history;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import casio.calculator.history.HistoryFragment;
import casio.history.store.HistoryAdapter;
import casio.history.store.HistoryEntry;

import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;

public class HistoryActivity extends BaseActivity
        implements HistoryAdapter.EntryListener {

    /**
     * Any failure yields null instead of an exception, such as a null intent
     * (NullPointerException) or an extra of another type (ClassCastException).
     */
    public static HistoryEntry getHistoryFromIntent(Intent data) {
        try {
            return (HistoryEntry) data.getSerializableExtra("KEY_DATA");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onEntrySelected(HistoryEntry entry) {
        Intent intent = new Intent();
        intent.putExtra("KEY_DATA", entry);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareWindow();
        setContentView(R.layout.activity_history);
        setupToolbar();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking the fragment up by tag reuses the one restored after recreation instead of
        // building a second one.
        HistoryFragment fragment = (HistoryFragment) fragmentManager.findFragmentByTag("HistoryFragment");
        if (fragment == null) {
            fragment = HistoryFragment.createTokenizer();
        }
        fragmentManager.beginTransaction().replace(R.id.content, fragment, "HistoryFragment").commit();
        onContentReady();
    }

    @Override
    protected void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.history);
    }
}
