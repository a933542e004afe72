/*
 * Opens the graph screen. It sets the title and status bar tint, renames a stored Default.xml
 * graph document to Graph1.xml, picks which document to open, and shows the fragment from
 * createContent for that name. The name comes from the intent extra if one is given. Otherwise it
 * comes from the name last saved under the same key in preferences, and failing that it is
 * Graph1.xml.
 */
package com.solriria.calc.casio.business.graph;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import casio.graph2.GraphFragment;
import casio.graph2.GraphListFragment;

import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.util.StatusBarHelper;
import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;

import java.io.File;

public class GraphActivity extends BaseActivity {

    /**
     * Runs before the file name is chosen, so the Graph1.xml fallback finds the renamed document.
     * The renameTo result is ignored and any exception is only printed, so a failed rename never
     * blocks the screen.
     */
    private void renameDefaultFile() {
        try {
            File defaultFile = GraphListFragment.getGraphFile(this, "Default.xml");
            if (defaultFile.exists()) {
                File graph1 = new File(defaultFile.getParentFile(), "Graph1.xml");
                //noinspection ResultOfMethodCallIgnored
                defaultFile.renameTo(graph1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_2);
        setupToolbar();
        // Unlicensed users see the same title with " (Pro)" appended.
        if (LicenseManager.isLicensed(this)) {
            setTitle(getString(R.string.graph));
        } else {
            setTitle(getString(R.string.graph) + " (Pro)");
        }
        // The tint uses the calculator theme's primary color and is applied only on API 21 or
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.setTint(this, ColorStateList.valueOf(preferences
                    .getCalculatorTheme().getPrimaryColor()));
        }
        renameDefaultFile();

        Intent intent = getIntent();
        String fileName = intent.getStringExtra("casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE");
        // A non-empty extra is stored, so a later launch without the extra reopens this document.
        if (fileName == null || fileName.isEmpty()) {
            fileName = preferences.getString("casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE", "Graph1.xml");
        } else {
            //save the last graph user open
            preferences.put("casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE", (Object) fileName);
        }
        // commit() only schedules the transaction, so the fragment may not be attached yet when
        // onContentReady runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, createContent(fileName))
                .commit();
        onContentReady();
    }

    /** The screen's content for the document: the graph itself here. */
    protected Fragment createContent(String fileName) {
        return GraphFragment.newInstance(fileName);
    }
}
