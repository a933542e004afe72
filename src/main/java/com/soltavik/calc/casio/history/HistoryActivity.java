/*
 * Shows the calculation history and hands the entry the user picks back to the activity that
 * started it. onCreate sets the layout and toolbar, then attaches a HistoryFragment. When the
 * listener callback returnResult gets an entry, it is stored as an extra under KEY_DATA and the
 * activity finishes with RESULT_OK. The caller reads that Intent with getDataFromIntent, which
 * uses the same key.
 */
package com.soltavik.calc.casio.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import core.history.entry.CalcEntry;

import core.history.entry.callbacks.HistoryCallbacks;

import core.ui.HistoryFragment;

import com.soltavik.calc.casio.BaseActivity;
import com.soltavik.calc.casio.R;

/**
 * Activity display the history
 */
public class HistoryActivity extends BaseActivity implements HistoryCallbacks.Listener {
    private static final String KEY_DATA = "KEY_DATA";

    public static CalcEntry getDataFromIntent(Intent data) {
        try {
            // Any exception, such as from a null Intent or an extra of another type, is swallowed
            // and yields null.
            return (CalcEntry) data.getSerializableExtra(KEY_DATA);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void returnResult(CalcEntry calcEntry) {
        Intent data = new Intent();
        data.putExtra(KEY_DATA, calcEntry);
        // The result has to be set before finish so that it reaches the caller.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setupToolbar();

        FragmentManager fragmentManager = getSupportFragmentManager();

        //HistoryFragment
        HistoryFragment fragment = (HistoryFragment) fragmentManager.findFragmentByTag("HistoryFragment");
        // A fragment already registered under the tag, for example after recreation, is reused;
        // only when none exists is a new one made.
        if (fragment == null) {
            fragment = HistoryFragment.newInstance();
        }
        fragmentManager.beginTransaction().b(R.id.content, fragment, "HistoryFragment").d();
        t();
    }

    @Override
    protected void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        n().a(true);
        setTitle(R.string.history);
    }
}
