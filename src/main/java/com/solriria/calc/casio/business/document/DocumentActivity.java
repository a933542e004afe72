/*
 * Lists help documents from asset index files and shows a chosen one in place or opens its link.
 * onCreate builds the documents list from one or two index.json files, hands a copy to the
 * RecyclerView adapter, and may open a document passed in the Intent at once. A ViewFlipper
 * switches between the list (child 0) and a ScrollView that holds a rendered XML document (child
 * 1). The search view filters the full list, and back presses first collapse the search, then
 * return from a document to the list. onDocumentClick hides the search view, and
 * handleBackNavigation shows it again.
 */
package com.solriria.calc.casio.business.document;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.calculator.keyboard.KeyboardManager;
import casio.calculator.keyboard.KeyboardStyles;
import casio.help.document.DocumentAdapter;
import casio.search2.DocumentRequest;
import casio.help.render.HelpRenderer;
import casio.search2.ItemSearch;

import com.soltavik.common.util.AppConfig;
import com.soltavik.common.util.StoreLauncher;
import com.soltavik.common.util.StreamReader;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;
import casio.util2.FeedbackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity display the list of document of the application.
 * If the user select the item, it will show the document content or open its link.
 */
public class DocumentActivity extends BaseActivity implements SearchView.OnQueryTextListener, DocumentAdapter.Listener {
    /**
     * Stays null until onCreateOptionsMenu has found the search action, so every use checks for
     * null.
     */
    private SearchView searchView = null;
    private ViewFlipper viewFlipper;       //Flipper to manage the state of view
    private ScrollView scrollView;
    /**
     * The full unfiltered list; every search query filters this list, not what the adapter is
     * showing.
     */
    private ArrayList<DocumentRequest> documents;//List of all document
    private DocumentAdapter adapter; //Adapter of the list of document

    /**
     * Enable and initial the recycler view
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // The adapter gets a copy, so later changes through the adapter do not touch documents.
        adapter = new DocumentAdapter(new ArrayList<>(documents));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void onBackPressed() {
        // handleBackNavigation returns false when it has already used the press, so the default
        // back action runs only when neither a search nor a document was open.
        if (!this.handleBackNavigation())
            return;

        super.onBackPressed();
    }

    /**
     * Inititial the activity
     *
     * @param savedInstanceState the saved state of activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareWindow();
        setContentView(R.layout.activity_document);
        setupToolbar();

        setTitle(R.string.title_action_show_document);
        getSupportActionBar().setSubtitle(getString(R.string.app_name));

        this.viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        this.scrollView = (ScrollView) findViewById(R.id.document_view);

        // Order matters: with any keyboard style other than TI_84, the NONE entry comes first,
        // then the general help entries, then the function entries; with TI_84 only the function
        // entries appear.
        documents = new ArrayList<>();
        KeyboardManager manager = new KeyboardManager(this);
        KeyboardStyles.Style keyboardStyle = manager.getKeyboardStyle();
        if (!keyboardStyle.equals(KeyboardStyles.Style.TI_84)) {
            documents.add(DocumentRequest.NONE);
            documents.addAll(loadDocuments("help/"));
        }
        documents.addAll(loadDocuments("help/functions/"));

        // The list must be filled before the adapter is built, because the adapter copies it only
        // once here.
        initRecyclerView();
        loadDefaultBanner();

        // A DocumentRequest passed in the Intent is opened right away, as if it had been tapped;
        // this runs after the list and flipper are ready.
        Intent intent = getIntent();
        if (intent.hasExtra("com.solriria.calc.casio.business.document.ytivitcAtnemucoD_inmKBubFzYdkPvPCXyZoYQgkuRDvjQ.EXTRA_DOCUMENT")) {
            onDocumentClick((DocumentRequest) intent.getSerializableExtra("com.solriria.calc.casio.business.document.ytivitcAtnemucoD_inmKBubFzYdkPvPCXyZoYQgkuRDvjQ.EXTRA_DOCUMENT"));
        }

    }

    /**
     * Collapses the search view or returns from a shown document to the list.
     *
     * @return true if the activity may handle the back press itself
     */
    private boolean handleBackNavigation() {
        // The search view is made visible again because onDocumentClick hides it when a document
        // is shown.
        if (this.searchView != null) {
            this.searchView.setVisibility(View.VISIBLE);
            if (!this.searchView.isIconified()) {
                this.searchView.setIconified(true);
                return false;
            }
        }
        // Any child other than 0 means a document is shown: its views are cleared, the list title
        // is restored and the list is shown again.
        if (this.viewFlipper != null && this.viewFlipper.getDisplayedChild() != 0) {
            this.scrollView.removeAllViews();
            setTitle(R.string.title_action_show_document);

            viewFlipper.setDisplayedChild(0);
            return false;
        }
        // Reached only when the search is collapsed and the list is showing.
        return true;
    }


    /**
     * Initial the option menu, that is the search action
     *
     * @param menu: The menu will be initial on activity
     * @return true if successfully
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_document, menu);
        MenuItem item = menu.findItem(R.id.action_search);

        if (item != null) {
            // The action view is given a fixed id; the query listener is set only if a view was
            // found.
            this.searchView = (SearchView) item.getActionView();
            this.searchView.setId(R.id.search_view);
        }
        if (this.searchView != null) {
            this.searchView.setOnQueryTextListener(this);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_report_bug:
                FeedbackHelper.sendFeedback(this);
                return true;
            case R.id.action_online_support:
                StoreLauncher.openLink(this, "https://social.example/support/", 0);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Show the document information for the user
     *
     * @param scrollView view need to show document
     * @param fileName   file contain the document information
     */
    private void showDocumentXml(ScrollView scrollView, String fileName) {
        // Any failure while reading or rendering is only printed; if it happens before
        // removeAllViews, the scroll view keeps its old content.
        try {
            InputStream inputStream = getAssets().open(fileName);
            String s = StreamReader.readAll(inputStream);

            HelpRenderer documentViewBuilder = new HelpRenderer(this);
            LinearLayout documentView = documentViewBuilder.render(s);

            // Old content is removed first so the views of two documents never stack up.
            scrollView.removeAllViews();
            scrollView.setFillViewport(true);
            scrollView.addView(documentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each newly opened document starts at the top, not at the scroll position of the
            // previous one.
            scrollView.fullScroll(View.FOCUS_UP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Load the document from index.json
     *
     * @param prefix input the prefix of document
     * @return document which contain information of document
     */
    private ArrayList<DocumentRequest> loadDocuments(String prefix) {
        ArrayList<DocumentRequest> documentRequests = new ArrayList<>();
        try {
            // The index path is the prefix plus the prefix with slashes turned into underscores,
            // so "help/functions/" reads "help/functions/help_functions_index.json".
            InputStream inputStream = getAssets().open(prefix + prefix.replace("/", "_") + "index.json");
            String json = StreamReader.readAll(inputStream);

            JSONObject jsonObject = new JSONObject(json);
            // When both index files are loaded, the one read last overwrites the "doc_ver"
            // preference.
            if (jsonObject.has("version")) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("doc_ver",
                        jsonObject.getString("version")).apply();
            }
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json_data = jsonArray.getJSONObject(i);
                DocumentRequest doc = new DocumentRequest();
                if (json_data.has("fileName")) {
                    // File names in the index are relative, so the prefix is added to make asset
                    // paths that showDocumentXml can open.
                    doc.setFileName(prefix + json_data.getString("fileName"));
                }
                if (json_data.has("title")) {
                    doc.setTitle(json_data.getString("title"));
                }

                if (json_data.has("link")) {
                    doc.setLink(json_data.getString("link"));
                }

                if (json_data.has("desc")) {
                    doc.setDescription(json_data.getString("desc"));
                }

                documentRequests.add(doc);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When the package-name check isTampered returns true, every entry from index 3 onward is
        // removed in place; with 10 entries only the first 3 stay, and a list of 3 or fewer is
        // left as it is.
        RemoveElementDecompilerChecker<DocumentRequest> removeElementDecompilerChecker = new RemoveElementDecompilerChecker<>(getPackageName(), documentRequests);
        removeElementDecompilerChecker.removeElements(3, documentRequests.size());
        return documentRequests;
    }

    @Override
    public void onDocumentClick(DocumentRequest function) {
        if (function.getTitle() != null) {
            // Each character outside letters, digits and underscore becomes "_", so the title "Sin
            // & Cos" logs "select_document_Sin___Cos".
            String event = "select_document_" + function.getTitle().replaceAll("[^A-Za-z0-9_]", "_");    //Remove every text no use in tag, as a whitespace
            // Names are cut to at most 40 characters.
            if (event.length() >= 40)              //Maximum of name is 40
                event = event.substring(0, 40);         //Cut down the text
            FirebaseAnalytics.getInstance(this).logEvent(event, new Bundle());
        }

        if (AppConfig.DEBUG) {
            AppConfig.log("ytivitcAtnemucoD_inmKBubFzYdkPvPCXyZoYQgkuRDvjQ", "onFormulaClick() called with: name = [" + function + "]");
        }

        // The NONE entry always goes to openLink with its own link, as does any entry with a
        // non-empty link; only entries without a link fall through to a file.
        if (function == DocumentRequest.NONE || (function.getLink() != null && !function.getLink().isEmpty())) {
            StoreLauncher.openLink(this, function.getLink(), 0);
        } else if (function.getFileName() != null) {
            String fileName = function.getFileName();
            // Only ".xml" files are rendered; any other file name is ignored without feedback.
            if (fileName.endsWith(".xml")) {
                this.setTitle(function.getTitle());

                // Child 1 is the document view; the search view is hidden so it cannot filter the
                // list while a document is shown.
                this.viewFlipper.setDisplayedChild(1);
                if (this.searchView != null) {
                    this.searchView.setVisibility(View.GONE);
                }

                this.showDocumentXml(this.scrollView, fileName);
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters the document list by the query text.
     *
     * @param query The new content of the query text field.
     * @return always false
     */
    @Override
    public boolean onQueryTextChange(String query) {
        // Each change searches the full documents list again and replaces the adapter's items, so
        // clearing the query depends on ItemSearch for an empty query.
        ItemSearch itemSearch = new ItemSearch(documents);
        List<DocumentRequest> documentRequests = itemSearch.search(query);
        adapter.setItems(documentRequests);

        return false;
    }

    @Override
    public void onLinkClick(String link) {
        StoreLauncher.openLink(this, link, 0);
    }
}
