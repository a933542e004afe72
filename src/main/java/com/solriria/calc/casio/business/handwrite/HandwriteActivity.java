/*
 * Lets the user write math by hand and returns the input's text to the caller as a LaTeX
 * expression. onCreate builds the HandwriteInput and stops early if the engine is unsupported or
 * the package fails the certificate check. Otherwise it applies theme colors, loads the
 * recognition config and wires the button that returns the result. The options menu drives undo,
 * redo and clear on the same input, and onDestroy releases it.
 */
package com.solriria.calc.casio.business.handwrite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.soltavik.common.util.UiScale;
import com.soltavik.core.handwrite.HandwriteInput;
import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;

public class HandwriteActivity extends BaseActivity {

    /**
     * Created on every onCreate, even when the engine is unsupported and its view is never added.
     */
    private HandwriteInput mathInput;

    /**
     * Return the result to the caller
     */
    private void returnLatexResult() {
        String output = mathInput.getText();

        Intent intent = new Intent();
        intent.putExtra("EXTRA_EXPRESSION_TYPE", "LaTex");
        intent.putExtra("EXTRA_EXPRESSION_STRING", output);

        // Callers must match result code 1005 rather than RESULT_OK and read the text under
        // EXTRA_EXPRESSION_STRING.
        setResult(1005, intent);
        finish();
    }

    private void loadConfig() {
        mathInput.clear();
        //return to default mode
        mathInput.setConfigPath("zip://" + getPackageCodePath() + "!/assets/conf/");
        mathInput.setMode("math", "standard");
    }

    private void applyStyles() {
        // Colors come from the current theme's attributes, so ink, background and guides follow
        // the theme. Any failure is printed and the input keeps its default look.
        try {
            mathInput.setStrokeWidth(1);
            mathInput.setEraserSize(1);
            mathInput.setInkColor(UiScale.resolveColor(this, android.R.attr.textColorPrimary));
            mathInput.setBackgroundColor(UiScale.resolveColor(this, android.R.attr.colorBackground));
            mathInput.setGuideColor(UiScale.resolveColor(this, android.R.attr.textColorSecondary));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareWindow();
        setContentView(R.layout.activity_hand_write);
        setupToolbar();

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.math_view);
        mathInput = new HandwriteInput(this);
        //init mathview
        if (!HandwriteInput.isSupported()) {
            Toast.makeText(this, "Api not found", Toast.LENGTH_SHORT).show();
            return;
        } else {
            frameLayout.addView(mathInput.getView());
        }

        // On failure only a non-cancelable dialog remains, and the return skips styles, config and
        // the result button's listener.
        if (!mathInput.isValidCertificate(getPackageName())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Please use a valid certificate.");
            builder.setTitle("Invalid certificate");
            builder.setCancelable(false);
            builder.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

            AlertDialog alert11 = builder.create();
            alert11.show();
            return;
        }

        applyStyles();
        loadConfig();

        // Tapping the view with id action_clear sends the result and closes the screen, while the
        // menu item with that id clears the input.
        findViewById(R.id.action_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnLatexResult();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_handwrite, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        if (mathInput != null) {
            // The field is nulled after destroy(), so the released input is no longer referenced.
            mathInput.destroy();
            mathInput = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_undo:
                // Undo and redo run only when the input reports a step is available. Each handled
                // item returns true so the menu stops there.
                if (mathInput.canUndo()) {
                    mathInput.undo();
                }
                return true;
            case R.id.action_redo:
                if (mathInput.canRedo()) {
                    mathInput.redo();
                }
                return true;
            case R.id.action_clear:
                mathInput.clearAll(true);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
