/*
 * Handles the main screen's buttons and menu items in one place. onClick and onMenuItemClick both
 * forward the id to handleMenuAction, which logs analytics through the held MainActivity and
 * starts the matching screen or action. View clicks pass the clicked view so the sound button can
 * swap its icon. Menu clicks pass null, so for them only the stored preference changes.
 */
package com.solriria.calc.casio.business.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import casio.settings.PreferenceStore;
import casio.util2.FeedbackHelper;

import com.soltavik.common.util.ShareHelper;
import com.soltavik.common.util.StoreLauncher;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.chemistry.ChemistryActivity;
import com.solriria.calc.casio.business.graph.GraphActivity;
import com.solriria.calc.casio.business.premium.PremiumActivity;

class MainMenuListener implements MenuItem.OnMenuItemClickListener, View.OnClickListener {
    private MainActivity activity;

    MainMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    private void openGraph() {
        activity.getAnalytics()
                .logEvent("open_graph", new Bundle());
        Intent intent = new Intent(activity, GraphActivity.class);
        // GraphActivity saves a non-empty name it receives as the last document, so opening from
        // here always starts on Graph1.xml and resets that saved choice.
        intent.putExtra("casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE", "Graph1.xml");
        activity.startActivityForResult(intent, 0);

    }

    /**
     * Flips the play-sound preference, and when a view is given casts it to ImageView to show the
     * new state. The sound asset plays only when sound is being turned on.
     */
    private void toggleSound(View view) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(activity);
        if (preferenceStore.isSoundEnabled()) {
            preferenceStore.putBoolean(activity.getString(R.string.key_play_sound), false);
            if (view != null) {
                ((ImageView) view).setImageResource(R.drawable.ic_sound_off_24);
            }
        } else {
            preferenceStore.putBoolean(activity.getString(R.string.key_play_sound), true);
            if (view != null) {
                ((ImageView) view).setImageResource(R.drawable.ic_sound_on_24);
            }
            FeedbackHelper.playAsset(activity, preferenceStore.getSoundPath());
        }
    }

    /**
     * Button ids and their action-bar ids share cases, so both run the same action. Every handled
     * id returns true; any other id returns false, so onMenuItemClick reports the item as not
     * consumed.
     */
    private boolean handleMenuAction(View view, int itemId) {
        switch (itemId) {
            case R.id.btn_upgrade:
                activity.getAnalytics().logEvent("click_upgrade", new Bundle());
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                return true;
            case R.id.btn_rate:
            case R.id.action_rate:
                activity.getAnalytics()
                        .logEvent("click_rate", new Bundle());
                StoreLauncher.openStore(activity, "com.solriria.calc.casio.business");
                return true;
            case R.id.btn_feedback:
            case R.id.action_report_bug:
                FeedbackHelper.sendFeedback(activity);
                return true;
            case R.id.btn_share:
            case R.id.action_share:
                activity.getAnalytics()
                        .logEvent("click_share", new Bundle());
                ShareHelper.share(activity, "com.solriria.calc.casio.business");
                return true;
            case R.id.btn_sound:
                toggleSound(view);
                return true;
            case R.id.action_graph:
                openGraph();
                return true;

            case R.id.action_chemistry_atomic:
                openAtomicChemistry();
                return true;
            case R.id.action_chemistry_equations:
                openChemistryEquations();
                return true;
        }
        return false;
    }

    /**
     * The two chemistry launchers differ only in the analytics event name and the "type" extra,
     * "atomic" or "equations".
     */
    private void openAtomicChemistry() {
        activity.getAnalytics().logEvent("open_chemistry_atomic", new Bundle());
        Intent intent = new Intent(activity, ChemistryActivity.class);
        intent.putExtra("type", "atomic");
        activity.startActivityForResult(intent, 0);
    }

    private void openChemistryEquations() {
        activity.getAnalytics().logEvent("open_chemistry_equations", new Bundle());
        Intent intent = new Intent(activity, ChemistryActivity.class);
        intent.putExtra("type", "equations");
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onClick(View v) {
        // The boolean is dropped because a view click listener returns nothing.
        handleMenuAction(v, v.getId());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return handleMenuAction(null, item.getItemId());
    }
}
