/*
 * Builds the formula tree from res/xml/formulas.xml, flattens it, and shares it with
 * FormulaSearcher, FavoriteFormulas and the expandable category list. The screen swaps between two
 * views: the category list, and a RecyclerView of formulas that showFormulas fills from a category
 * click, a search, the favorites or the start extra. Typing searches on every change, but only a
 * submitted query enters the history. Back, or an empty query, returns to the categories. When
 * LicenseManager reports no license, ad rows are mixed into each formula list.
 */
package com.solriria.calc.casio.business.formulas;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.formula.FavoriteFormulas;
import casio.formula.FormulaSearcher;
import casio.formula.SearchHistory;
import casio.formulas.FormulaAdapter;
import casio.formulas.FormulaDownloadDialog;
import casio.formulas.FormulaListAdapter;
import casio.formulas.FormulaTreeUtils;
import casio.model.text.TextNode;

import com.soltavik.common.license.LicenseManager;
import com.solriria.calc.casio.business.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Math formulas: the categories of res/xml/formulas.xml, each opening its formulas with their
 * images; search by title, the search history, favorites and the download of every image. The
 * mode list sends the string id of a mode's category, which opens that category at once.
 */
public class FormulaActivity extends AppCompatActivity implements FormulaAdapter.Listener {
    /**
     * Read as an int extra holding a category title's string resource id; a missing extra reads as
     * 0, which means there is no category to open.
     */
    public static final String EXTRA_DOCUMENT_ID =
            "com.solriria.calc.casio.business.formulas.ytivitcAsalumroF_yjLiNgbeamYDtSSzlnTyAOlVbhtwjZ.EXTRA_DOCUMENT_ID";
    /**
     * Passed to SearchHistory as the number of queries it keeps.
     */
    private static final int HISTORY_SIZE = 10;

    /**
     * Top-level categories, each holding its formula nodes as children; the expandable list's
     * group and child positions index straight into it.
     */
    private ArrayList<TextNode> categories;
    private FormulaSearcher searcher;
    private SearchHistory history;
    private FavoriteFormulas favorites;
    private AutoCompleteTextView searchInput;
    private ExpandableListView categoryList;
    private RecyclerView formulaList;
    private View emptyView;
    private FormulaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula);
        categories = loadFormulas();
        // Flattened before FormulaSearcher and FavoriteFormulas receive the tree, so both work on
        // the shape flattenAll leaves.
        FormulaTreeUtils.flattenAll(categories);
        searcher = new FormulaSearcher(this, categories);
        history = new SearchHistory(this, HISTORY_SIZE);
        favorites = new FavoriteFormulas(this);
        favorites.getFavorites(categories);

        emptyView = findViewById(R.id.empty_view);
        formulaList = findViewById(R.id.recycler_view);
        formulaList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FormulaAdapter(this, favorites, this);
        formulaList.setAdapter(adapter);

        categoryList = findViewById(R.id.list_formula_groups);
        categoryList.setAdapter(new FormulaListAdapter(categories));
        categoryList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
                // The group position picks the category and the child position picks its child;
                // onCategoryClick shows that child alone when it has no children of its own.
                onCategoryClick(categories.get(group).getChildren().get(child));
                return true;
            }
        });

        searchInput = findViewById(R.id.edit_search);
        searchInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, history.getHistory()));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText("") in onBackPressed; whitespace alone
                // counts as empty and brings the categories back.
                String query = s.toString().trim();
                if (query.isEmpty()) {
                    showCategories();
                } else {
                    showFormulas(searcher.search(new String[]{query}));
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String query = v.getText().toString().trim();
                // An empty query returns false so the editor's default action still runs. A real
                // query is stored, and the dropdown adapter is rebuilt from getHistory so the
                // dropdown lists it.
                if (query.isEmpty()) return false;
                history.add(query);
                searchInput.setAdapter(new ArrayAdapter<>(FormulaActivity.this,
                        android.R.layout.simple_list_item_1, history.getHistory()));
                return true;
            }
        });

        findViewById(R.id.btn_favorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favorites are looked up in the same tree at each press, so the list matches
                // the store at that moment.
                showFormulas(favorites.getFavorites(categories));
            }
        });
        findViewById(R.id.btn_download_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FormulaDownloadDialog(FormulaActivity.this).show();
            }
        });

        // An extra holding a category title's id finds that node and shows its formulas at once;
        // 0, or an id with no match, leaves the category list showing.
        int categoryId = getIntent().getIntExtra(EXTRA_DOCUMENT_ID, 0);
        TextNode category = categoryId == 0 ? null : searcher.findById(categoryId);
        if (category != null) onCategoryClick(category);
    }

    /** Reads the categories and their formulas: a title string and one or two image names each. */
    private ArrayList<TextNode> loadFormulas() {
        ArrayList<TextNode> result = new ArrayList<>();
        XmlResourceParser parser = getResources().getXml(R.xml.formulas);
        try {
            TextNode category = null;
            // Only start tags matter. A category tag opens a new node and each later formula tag
            // joins the most recent one, so formulas before the first category are dropped. Titles
            // are resource ids, 0 when the attribute is missing, and image2 is optional.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("category".equals(parser.getName())) {
                    category = new TextNode(parser.getAttributeResourceValue(null, "title", 0));
                    result.add(category);
                } else if ("formula".equals(parser.getName()) && category != null) {
                    TextNode formula = new TextNode(parser.getAttributeResourceValue(null, "title", 0));
                    formula.addText(parser.getAttributeValue(null, "image"));
                    String second = parser.getAttributeValue(null, "image2");
                    if (second != null) formula.addText(second);
                    category.addChild(formula);
                }
            }
        } catch (Exception e) {
            // A parse error keeps what was read up to that point, and the finally block closes the
            // parser in every case.
            e.printStackTrace();
        } finally {
            parser.close();
        }
        return result;
    }

    /** A formula opens alone; a category opens its formulas. */
    @Override
    public void onCategoryClick(TextNode node) {
        List<TextNode> nodes = new ArrayList<>();
        // Example: a formula leaf shows as a one-row list, while a category with five formulas
        // shows those five.
        if (node.hasNoChildren()) {
            nodes.add(node);
        } else {
            nodes.addAll(node.getChildren());
        }
        showFormulas(nodes);
    }

    private void showFormulas(List<TextNode> nodes) {
        // A copy, so inserted ads never reach the caller's list, which may be a category's own
        // children.
        ArrayList<TextNode> rows = new ArrayList<>(nodes);
        if (!LicenseManager.isLicensed(this)) {
            FormulaTreeUtils.insertAds(rows);
        }
        adapter.setItems(rows);
        // The empty view follows the real results, not rows, so a list holding only ad rows still
        // counts as empty.
        emptyView.setVisibility(nodes.isEmpty() ? View.VISIBLE : View.GONE);
        categoryList.setVisibility(View.GONE);
        formulaList.setVisibility(View.VISIBLE);
    }

    private void showCategories() {
        emptyView.setVisibility(View.GONE);
        formulaList.setVisibility(View.GONE);
        categoryList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While formulas are shown, back clears the search and returns to the categories instead
        // of leaving the screen.
        if (formulaList.getVisibility() == View.VISIBLE) {
            searchInput.setText("");
            showCategories();
        } else {
            super.onBackPressed();
        }
    }
}
