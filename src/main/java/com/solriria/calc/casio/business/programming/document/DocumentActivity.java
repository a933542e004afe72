/*
 * Shows the help text of a catalog entry. The intent carries the entry, which sets the title, and
 * an asset path, whose whole content is read into the text view. If the asset cannot be opened or
 * read, a not-found message is shown instead.
 */
package com.solriria.calc.casio.business.programming.document;

import android.os.Bundle;
import android.widget.TextView;

import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;
import com.soltavik.common.util.StreamReader;

import casio.help.CatalogEntry;

/**
 * Shows the help page of a function of the catalog: the text of its asset.
 */
public class DocumentActivity extends BaseActivity {
    /**
     * Intent extra key for the String asset path that onCreate opens.
     */
    public static final String EXTRA_ASSET_PATH = "ytivitcAtnemucoDnwodkraM_RaSZpZIsPgsWEeIzQmaaNVoKDNQDWW.EXTRA_ASSET_PATH";
    /**
     * Intent extra key for a Serializable CatalogEntry rather than a plain string; only its
     * getName() is used, as the window title.
     */
    public static final String EXTRA_DOCUMENT_NAME = "ytivitcAtnemucoDnwodkraM_RaSZpZIsPgsWEeIzQmaaNVoKDNQDWW.EXTRA_DOCUMENT_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markdown_document);
        CatalogEntry entry = (CatalogEntry) getIntent().getSerializableExtra(EXTRA_DOCUMENT_NAME);
        // Without an entry the activity keeps its default title.
        if (entry != null) {
            setTitle(entry.getName());
        }
        TextView documentView = findViewById(R.id.txt_document);
        try {
            // A missing asset or any read error lands in the catch below, because it catches every
            // Exception.
            documentView.setText(StreamReader.readAll(getAssets().open(getIntent().getStringExtra(EXTRA_ASSET_PATH))));
        } catch (Exception e) {
            documentView.setText(R.string.message_not_found_document);
        }
    }
}
