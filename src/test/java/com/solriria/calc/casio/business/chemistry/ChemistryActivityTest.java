/*
 * Drives the chemistry screen end to end under Robolectric. Each test points the storage root
 * property at a temporary folder that holds the test JSON, then opens the activity with a type
 * extra. The activity downloads that JSON into the app's files before its search appears. Polling
 * helpers idle the main looper until a condition holds, because loading and search results arrive
 * asynchronously. The tests cover the atom search, the reactants button, equation search with
 * details, the empty view and a failed download.
 */
package com.solriria.calc.casio.business.chemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.solriria.calc.casio.business.R;

import org.junit.After;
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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ChemistryActivityTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @After
    public void clearStorage() {
        // Clearing the property after each test stops one test's folder from serving the next.
        System.clearProperty(FirebaseStorage.ROOT_PROPERTY);
    }

    /** Puts the test data where the storage stand-in serves chemistry/chemistry_data.json. */
    private void putDataInStorage() throws Exception {
        // The folder and file names form the chemistry/chemistry_data.json path that the activity
        // downloads.
        File dir = storage.newFolder("chemistry");
        try (InputStream in = getClass().getResourceAsStream("/chemistry/chemistry_data.json")) {
            Files.copy(in, new File(dir, "chemistry_data.json").toPath());
        }
        // Pointing the root at the temporary folder makes the download read the copied file.
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, storage.getRoot().getPath());
    }

    /** The intent that the main menu's chemistry items build. */
    private Activity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChemistryActivity.class);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(ChemistryActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 seconds of wall time; the condition is checked before the deadline,
        // so a condition met on the last round still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs the callbacks that the download and search posted to the main thread,
            // and the sleep gives work on other threads time to move on between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /** Types the text again until the search, which waits for the data to load, shows rows. */
    private static void typeUntil(EditText edit, String text, BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            // The text is set again on every round, because a search that ran before the data
            // loaded found nothing.
            edit.setText(text);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // BooleanSupplier cannot throw checked exceptions, so the interrupt is rethrown
                // wrapped.
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            return condition.getAsBoolean();
        });
    }

    private static List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<View> rows = new ArrayList<>();
        // Only attached child views are collected, so these are the rows currently laid out, not
        // every item.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The names of every row of the list, bound by its adapter (the screen shows only a few). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> names(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a freshly created holder, so the names include rows that
            // are off screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void atomicScreenDownloadsTheDataThenFindsAtomsByFormula() throws Exception {
        putDataInStorage();
        Activity activity = open("atomic");
        EditText edit = activity.findViewById(R.id.edit_atomic);
        // The field exists straight after setup, so the download finished during activity setup.
        assertNotNull("the atom search follows the download", edit);
        File data = new File(activity.getFilesDir(), "chemistry/data.json");
        assertTrue(data.length() > 0);

        typeUntil(edit, "H", () -> !rows(activity).isEmpty());

        // hydrogen, water and hydrogen chloride start with H; the shortest formula comes first
        assertEquals(List.of("H2", "H2O", "HCl"), names(activity));
        // The first laid-out row is hydrogen, and its description holds its name and boiling
        // point.
        String description = ((TextView) rows(activity).get(0).findViewById(R.id.txt_description)).getText().toString();
        assertTrue(description, description.contains("Name: Hydrogen"));
        assertTrue(description, description.contains("Boiling point: -253 °C"));
    }

    @Test
    public void reactantsButtonListsTheEquationsThatUseTheAtom() throws Exception {
        putDataInStorage();
        Activity activity = open("atomic");
        typeUntil(activity.findViewById(R.id.edit_atomic), "H2", () -> !rows(activity).isEmpty());
        View hydrogen = rows(activity).get(0);
        assertEquals(View.GONE, hydrogen.findViewById(R.id.btn_products).getVisibility());

        hydrogen.findViewById(R.id.btn_reactants).performClick();
        // The wait needs both the equation screen's field and exactly the two equations that use
        // H2.
        waitFor(() -> activity.findViewById(R.id.edit_reactants) != null && names(activity).size() == 2);

        assertEquals(View.GONE, activity.findViewById(R.id.container_search).getVisibility());
        assertEquals(List.of("2H2+O2→2H2O", "H2+Cl2→2HCl"), names(activity));
    }

    @Test
    public void equationSearchByReactantAndProductShowsTheDetails() throws Exception {
        putDataInStorage();
        Activity activity = open("equations");
        EditText products = activity.findViewById(R.id.edit_products);
        // Setting the products field first starts its own search, which lists both equations that
        // produce H2O.
        products.setText("H2O");

        // The products field's own search lists both H2O equations first; wait for the reactant's.
        typeUntil(activity.findViewById(R.id.edit_reactants), "H2",
                () -> names(activity).equals(List.of("2H2+O2→2H2O")));
        View row = rows(activity).get(0);
        TextView details = row.findViewById(R.id.txt_description);
        // Details start hidden, and the details button reveals the process and phenomenon lines.
        assertEquals(View.GONE, details.getVisibility());
        row.findViewById(R.id.btn_details).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("Process: Burn hydrogen in oxygen\nPhenomenon: A blue flame; water drops form",
                details.getText().toString());
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyView() throws Exception {
        putDataInStorage();
        Activity activity = open("atomic");
        View empty = activity.findViewById(R.id.empty_view);

        // No test entry starts with Xe, so the wait ends once the empty view shows.
        typeUntil(activity.findViewById(R.id.edit_atomic), "Xe", () -> empty.getVisibility() == View.VISIBLE);

        assertTrue(rows(activity).isEmpty());
    }

    @Test
    public void failedDownloadShowsTheErrorAndStaysOnTheDownloadScreen() throws Exception {
        // The folder exists but holds no data file, so the download fails.
        storage.newFolder("chemistry"); // the storage folder holds no data file
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, storage.getRoot().getPath());

        Activity activity = open("atomic");
        waitFor(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);

        assertEquals("An unexpected error occurred",
                ((TextView) activity.findViewById(R.id.txt_message)).getText().toString());
        // After the failure the search field is never added, and no data file is left behind.
        assertNull(activity.findViewById(R.id.edit_atomic));
        assertFalse(new File(activity.getFilesDir(), "chemistry/data.json").exists());
    }
}
