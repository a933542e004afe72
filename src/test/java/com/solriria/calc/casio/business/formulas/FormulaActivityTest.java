/*
 * Robolectric tests that drive the formula screen through its start intent, category list, search
 * box, favorites button and image rows, and read back what the list's adapter binds. Before each
 * test the storage root system property points at a fresh temporary folder, and it is cleared
 * afterwards, so each image test decides which files the storage holds. `open` runs the activity
 * through its whole start-up lifecycle. The helpers idle the main looper after each change so that
 * posted work has run before any assertion. Image loading finishes later on other threads, so the
 * image tests poll with `waitFor`, which also moves the looper clock forward.
 */
package com.solriria.calc.casio.business.formulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import casio.formula.SearchHistory;

import com.google.firebase.storage.FirebaseStorage;
import com.squareup.picasso.PicassoProvider;
import com.solriria.calc.casio.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FormulaActivityTest {
    /** The key under which the mode list sends the string id of the mode's formula category. */
    private static final String EXTRA_DOCUMENT_ID =
            "com.solriria.calc.casio.business.formulas.ytivitcAsalumroF_yjLiNgbeamYDtSSzlnTyAOlVbhtwjZ.EXTRA_DOCUMENT_ID";

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void emptyStorage() {
        // The image tests rely on the storage reading from this folder: one copies circle_area.png
        // into it and expects the screen to download that file.
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, storage.getRoot().getPath());
        // the host creates the manifest's providers at start; this one gives Picasso its context
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void clearStorage() {
        // TemporaryFolder deletes the folder after each test, so the property is removed to keep
        // later tests in the same JVM from seeing a path that no longer exists.
        System.clearProperty(FirebaseStorage.ROOT_PROPERTY);
    }

    private static Activity open(Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views and adapters exist once this returns.
        return Robolectric.buildActivity(FormulaActivity.class, intent).setup().get();
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), FormulaActivity.class);
    }

    /**
     * Polls for up to 10 seconds of real time, and fails the test with "timed out" after that.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // the clock moves on too: Picasso batches its results after a delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is tested before the deadline, so a condition met on the last pass
            // still succeeds; fail throws, which ends the loop.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            // The real sleep gives the download and decode threads time to make progress between
            // passes.
            Thread.sleep(20);
        }
    }

    /** The titles of every row of the formula list, bound by its adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        // A fresh holder is created and bound for every position instead of reading laid-out
        // children, so rows beyond the visible area are read too; every row type must contain
        // txt_title.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.txt_title)).getText().toString());
        }
        return titles;
    }

    private static View shownRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Runs pending layout so the holder exists; findViewHolderForAdapterPosition returns null
        // for a position that has not been laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.edit_search)).setText(text);
        // Changing the text fires the search box's listener; idling runs whatever filtering it
        // posts before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnTheCategoriesAndAFormulaOpensWithItsImages() {
        // With no extra the screen opens on the expandable category list rather than on a
        // category's formulas.
        Activity activity = open(intent()); // the display's formula button sends no extra
        ExpandableListView categories = activity.findViewById(R.id.list_formula_groups);
        ExpandableListAdapter adapter = categories.getExpandableListAdapter();
        // The category list is expected to have 8 groups, with "Geometry" second.
        assertEquals(8, adapter.getGroupCount());
        TextView second = (TextView) adapter.getGroupView(1, false, null, categories);
        assertEquals("Geometry", second.getText().toString());

        categories.expandGroup(1);
        // Lets the expansion reach the list's children so that flat position 2 has a view to
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        // group 0 is at flat position 0, group 1 at 1 and its first formula at 2
        categories.performItemClick(categories.getChildAt(2), 2, 0);

        // Picking a formula hides the category list; the formula list then holds its leading
        // "Advertisement" row followed by the chosen formula.
        assertEquals(View.GONE, categories.getVisibility());
        assertEquals(List.of("Advertisement", "Area of a circle"), rows(activity));
    }

    @Test
    public void modeListFormulaButtonOpensTheModesCategory() {
        // The extra is the int resource id of the category title string, not its text.
        Intent intent = intent().putExtra(EXTRA_DOCUMENT_ID, R.string.title_formula_category_8);

        Activity activity = open(intent);

        assertEquals(List.of("Advertisement", "Arithmetic mean", "Variance and standard deviation"), rows(activity));
    }

    @Test
    public void searchFindsFormulasByWordsOfTheirTitleAndKeepsTheQuery() {
        Activity activity = open(intent());

        // "area of" matches both area formulas, so matching goes by words in the title.
        search(activity, "area of");

        assertEquals(List.of("Advertisement", "Area of a circle", "Area of a triangle"), rows(activity));
        ((EditText) activity.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search action stores the query, and a new SearchHistory on the same context reads it
        // back.
        assertEquals(List.of("area of"), new SearchHistory(activity, 10).getHistory());

        // A query that matches no title shows the empty view.
        search(activity, "hyperbola");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void favoriteIsAddedAndListed() {
        Activity activity = open(intent());
        search(activity, "circle");
        // Position 1 is the first match, because position 0 is the advertisement row.
        shownRow(activity, 1).findViewById(R.id.btn_add_to_favorite).performClick();
        // Clearing the search brings back the full list before favorites are shown.
        search(activity, "");

        activity.findViewById(R.id.btn_favorites).performClick();
        assertEquals(List.of("Advertisement", "Area of a circle"), rows(activity));

        // A second activity instance lists the same favorite, so favorites outlive the activity
        // that added them.
        Activity reopened = open(intent());
        reopened.findViewById(R.id.btn_favorites).performClick();
        assertEquals(List.of("Advertisement", "Area of a circle"), rows(reopened));
    }

    @Test
    public void imageInTheStorageIsDownloadedAndShown() throws Exception {
        // The bytes of a drawable resource serve as the stored image under the name the circle
        // formula asks for.
        try (InputStream png = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.round_error_24)) {
            Files.copy(png, new File(storage.getRoot(), "circle_area.png").toPath());
        }
        Activity activity = open(intent());
        search(activity, "circle");
        View row = shownRow(activity, 1);
        ImageView image = row.findViewById(R.id.image_view);

        // Waits until Picasso has set a drawable, which happens on success and on failure alike.
        waitFor(() -> image.getDrawable() != null);

        // The image is expected to be copied into the app's files/images folder under the same
        // name.
        assertTrue(new File(activity.getFilesDir(), "images/circle_area.png").isFile());
        // Picasso's own drawable holds a decoded image; a failed load would show the error resource
        assertEquals("PicassoDrawable", image.getDrawable().getClass().getSimpleName());
        // On success the row's error text stays hidden.
        assertEquals(View.GONE, row.findViewById(R.id.txt_error).getVisibility());
    }

    @Test
    public void missingImageIsReportedOnItsRow() throws Exception {
        // The folder holds no circle_area.png, so the load fails.
        Activity activity = open(intent()); // the storage folder holds no image
        search(activity, "circle");
        TextView error = shownRow(activity, 1).findViewById(R.id.txt_error);

        waitFor(() -> error.getVisibility() == View.VISIBLE);

        // The error text names the missing file; the text is also passed as the assertion message
        // so a failure shows it.
        assertTrue(error.getText().toString(), error.getText().toString().contains("circle_area.png"));
    }
}
