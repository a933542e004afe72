package com.solriria.calc.casio.business.programming;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;

import casio.programming.ProgrammingFragment;

/**
 * The programming screen: the editors of ProgrammingFragment, which run Symja code.
 */
public class ProgrammingActivity extends BaseActivity {
    public static final String EXTRA_INPUT = "com.solriria.calc.casio.business.programming.ProgrammingActivity.EXTRA_INPUT";

    /** Opens the screen; a non-null input is added as a new editor. */
    public static void launch(String input, Activity activity) {
        Intent intent = new Intent(activity, ProgrammingActivity.class);
        intent.putExtra(EXTRA_INPUT, input);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programming);
        setTitle(R.string.title_programming);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, ProgrammingFragment.newInstance(getIntent().getStringExtra(EXTRA_INPUT)))
                    .commit();
        }
        onContentReady();
    }

    /** Tells that the free version has one editor, offering the upgrade. */
    public void showLimitMessage() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.premium_version)
                .setMessage(R.string.message_editor_limit)
                .setPositiveButton(R.string.upgrade, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        upgrade();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * A theme chosen in the editor theme screen (request 0, see ProgrammingFragment) applies to
     * the editors built anew.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            recreate();
        }
    }
}
