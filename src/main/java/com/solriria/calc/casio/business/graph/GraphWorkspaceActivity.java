package com.solriria.calc.casio.business.graph;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import casio.graph2.GraphListFragment;

/**
 * The graph editor: the list of a document's graph items, saved to the document when the screen
 * goes away. The result names the document, so the graph that opened the editor reloads it.
 */
public class GraphWorkspaceActivity extends GraphActivity {
    @Override
    protected Fragment createContent(String fileName) {
        setResult(RESULT_OK, new Intent().putExtra(GraphListFragment.KEY_DOCUMENT_FILE, fileName));
        return GraphListFragment.newInstance(fileName);
    }
}
