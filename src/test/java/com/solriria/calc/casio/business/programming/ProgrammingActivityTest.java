/*
 * Drives the programming screen, a list of code editors, each with an input, a result and buttons
 * to run, clear and remove. The tests cover the sample editor and a run, the engine's syntax-error
 * message, and the editor limit without premium. They also cover clearing and removing, the
 * suggestion popup and its help screen, and saving and loading editors across a restart, including
 * an unreadable save file. The rest cover importing a text file, choosing an editor theme and the
 * symbol bar. Premium is switched with InAppBillingService.setPurchased and turned off after every
 * test. Runs are awaited by polling the result view while idling the main looper.
 */
package com.solriria.calc.casio.business.programming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.android.vending.billing.InAppBillingService;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.programming.console.view.ListEditorView;
import com.soltavik.common.license.LicenseStorage;
import com.soltavik.common.util.StreamReader;
import com.soltavik.ide.editor.theme.style.EditorTheme;
import com.soltavik.ide.editor.view.CodeEditor;

import casio.algebra.rules.Evaluator;
import casio.help.CatalogEntry;
import casio.programming.ProgrammingEditor;
import casio.ui.suggest.SuggestionAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The programming screen as the TI-84 presenter's launch opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProgrammingActivityTest {
    /**
     * A rule makes f square its argument, so f(12) gives 144.
     */
    private static final String SQUARE = "f(x_):=x^2; f(12)";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void unpaid() {
        // setPurchased is called on the class, so a purchase set in one test would otherwise still
        // hold in the next.
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, false);
    }

    private ActivityController<ProgrammingActivity> open() {
        // setup takes the screen to resumed. The controller is returned so tests can pause, stop,
        // destroy or recreate it.
        return Robolectric.buildActivity(ProgrammingActivity.class, new Intent(app, ProgrammingActivity.class)).setup();
    }

    private static List<ProgrammingEditor> editors(Activity activity) {
        // The editors currently in the list view; the tests count them and read their views.
        return ((ListEditorView) activity.findViewById(R.id.list_editor_view)).getAllEditors();
    }

    private static CodeEditor input(ProgrammingEditor editor) {
        // Each editor's layout comes from getView3, where its input and result views are looked
        // up.
        return editor.getView3().findViewById(R.id.edit_input);
    }

    private static CodeEditor result(ProgrammingEditor editor) {
        return editor.getView3().findViewById(R.id.edit_result);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the editor's code and waits for the background evaluation to report. */
    private static String run(ProgrammingEditor editor, String code) throws InterruptedException {
        input(editor).setText(code);
        editor.getView3().findViewById(R.id.btn_run).performClick();
        // Polls up to 1200 times, 50 ms apart (about 60 s), idling the main looper each round so
        // the posted result reaches the view. It stops at the first non-empty text and returns
        // whatever the view holds at the end.
        for (int i = 0; i < 1200 && result(editor).getText().length() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        return result(editor).getText().toString();
    }

    private static TextView message(Dialog dialog) {
        return dialog.findViewById(android.R.id.message);
    }

    @Test
    public void opensWithTheSampleEditorAndRunsSymjaCode() throws Exception {
        ProgrammingActivity activity = open().get();

        List<ProgrammingEditor> editors = editors(activity);
        assertEquals(1, editors.size());
        // The sample editor's code ends with fac(10), and its result already reads 3628800, ten
        // factorial, when the screen opens.
        assertTrue(input(editors.get(0)).getText().toString().endsWith("fac(10)"));
        assertEquals("3628800", result(editors.get(0)).getText().toString());
        assertEquals("144", run(editors.get(0), SQUARE));
    }

    @Test
    public void aSyntaxErrorShowsTheEnginesMessage() throws Exception {
        // The parenthesis is never closed. The engine's own exception message becomes the expected
        // text.
        String code = "f(x_:=x^2";
        String expected = null;
        try {
            Evaluator.create(true).evaluate(code);
        } catch (Exception e) {
            expected = e.getMessage();
        }
        // If the engine throws nothing, expected stays null and this check fails.
        assertNotNull(expected);

        // opened only now: the engine is not evaluated from two threads at once
        ProgrammingEditor editor = editors(open().get()).get(0);
        // The editor shows the engine's message text as its result.
        assertEquals(expected, run(editor, code));
    }

    @Test
    public void aSecondEditorNeedsTheLicence() {
        ProgrammingActivity activity = open().get();

        // Without premium, New keeps the single editor and shows the editor-limit dialog.
        shadowOf(activity).clickMenuItem(R.id.action_new);
        idle();
        assertEquals(1, editors(activity).size());
        assertEquals(activity.getString(R.string.message_editor_limit),
                message(ShadowDialog.getLatestDialog()).getText().toString());

        // With the premium purchase set, the same menu item adds a second editor.
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
        shadowOf(activity).clickMenuItem(R.id.action_new);
        assertEquals(2, editors(activity).size());
    }

    @Test
    public void clearEmptiesAnEditorAndRemoveAsksBeforeDroppingCode() {
        ProgrammingActivity activity = open().get();
        ProgrammingEditor editor = editors(activity).get(0);

        // Clear empties both the input and the result.
        editor.getView3().findViewById(R.id.btn_clear).performClick();
        assertEquals("", input(editor).getText().toString());
        assertEquals("", result(editor).getText().toString());

        input(editor).setText(SQUARE);
        // With code in the input, Remove asks for confirmation. The editor stays until the
        // positive button is pressed; after idling, both the editor list and the view's children
        // are empty.
        editor.getView3().findViewById(R.id.btn_remove).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.message_config_delete), message(confirm).getText().toString());
        assertEquals(1, editors(activity).size());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, editors(activity).size());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.list_editor_view)).getChildCount());
    }

    @Test
    public void aSuggestionInsertsTheFunctionNameAndOpensItsHelp() throws Exception {
        ProgrammingActivity activity = open().get();
        CodeEditor input = input(editors(activity).get(0));
        // The input's adapter feeds the suggestion popup with catalog entries; its first item is
        // the one completed here.
        SuggestionAdapter adapter = (SuggestionAdapter) input.getAdapter();
        // The marker check keeps the catalog's first entry in every trim.
        CatalogEntry first = adapter.getItem(0);
        String name = first.getName();

        input.requestFocus();
        input.setText("");
        // Typing the name's first two characters starts the filtering.
        input.append(name.substring(0, 2));
        // Filtering is asynchronous, so the loop waits up to 100 rounds of 20 ms. It shows the
        // drop-down itself once the adapter has rows but the popup is still hidden.
        for (int i = 0; i < 100 && !input.isPopupShowing(); i++) {
            Thread.sleep(20);
            idle();
            if (adapter.getCount() > 0 && !input.isPopupShowing()) input.showDropDown();
        }
        idle();
        input.setListSelection(0);
        // Completing with row 0 replaces the typed prefix with the whole name.
        input.performCompletion();
        assertEquals(name, input.getText().toString());

        // The row is built straight from the adapter with a throwaway parent so its info button
        // can be clicked.
        View row = adapter.getView(0, null, new FrameLayout(activity));
        row.findViewById(R.id.img_info).performClick();
        // The info button starts the document screen with the catalog entry as a serializable
        // extra.
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(first, help.getSerializableExtra(
                "ytivitcAtnemucoDnwodkraM_RaSZpZIsPgsWEeIzQmaaNVoKDNQDWW.EXTRA_DOCUMENT_NAME"));
        Activity document = Robolectric.buildActivity(
                com.solriria.calc.casio.business.programming.document.DocumentActivity.class, help).setup().get();
        // The document screen is titled with the entry's name and shows the text of the asset at
        // the entry's path.
        assertEquals(name, document.getTitle().toString());
        assertEquals(StreamReader.readAll(app.getAssets().open(first.getAssetPath())),
                ((TextView) document.findViewById(R.id.txt_document)).getText().toString());
    }

    @Test
    public void editorsAreSavedOnPauseAndLoadedOnTheNextStart() {
        ActivityController<ProgrammingActivity> controller = open();
        ProgrammingEditor editor = editors(controller.get()).get(0);
        input(editor).setText(SQUARE);
        result(editor).setText("144");
        // The editor is changed, then the controller is paused, stopped and destroyed, so the next
        // open shows only what was saved.
        controller.pause().stop().destroy();

        // The new screen loads one editor, with the input and result as they were left.
        List<ProgrammingEditor> loaded = editors(open().get());
        assertEquals(1, loaded.size());
        assertEquals(SQUARE, input(loaded.get(0)).getText().toString());
        assertEquals("144", result(loaded.get(0)).getText().toString());
    }

    @Test
    public void anUnreadableSaveFileIsKeptAsideWhenTheEditorsAreSaved() throws Exception {
        // programming.json in the app's files directory is the save file the screen reads.
        File saved = new File(app.getFilesDir(), "programming.json");
        // An array opened and never closed, which cannot be parsed.
        Files.write(saved.toPath(), "{\"array\":[".getBytes());
        open().pause().stop().destroy();

        // After the pause the old bytes are found unchanged in programming.json.bak, and
        // programming.json is still a file.
        assertEquals("{\"array\":[", new String(Files.readAllBytes(new File(saved.getPath() + ".bak").toPath())));
        assertTrue(saved.isFile());
    }

    @Test
    public void anImportedTextFileBecomesAnEditor() {
        // Premium and the read permission are set before opening, so a second editor is allowed
        // and the file can be read.
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ProgrammingActivity activity = open().get();
        Uri uri = Uri.parse("content://files/square.m");
        // The content resolver's shadow serves SQUARE's bytes for this uri.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(SQUARE.getBytes()));

        shadowOf(activity).clickMenuItem(R.id.action_import_text_file);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker's result brings the uri as data. The file's text becomes a second editor
        // after the sample one.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));

        List<ProgrammingEditor> editors = editors(activity);
        assertEquals(2, editors.size());
        assertEquals(SQUARE, input(editors.get(1)).getText().toString());
    }

    @Test
    public void aChosenEditorThemeColoursTheEditors() {
        ActivityController<ProgrammingActivity> controller = open();
        shadowOf(controller.get()).clickMenuItem(R.id.action_change_theme);
        Intent intent = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        EditorThemeActivity themes = Robolectric.buildActivity(EditorThemeActivity.class, intent).setup().get();
        ListView list = themes.findViewById(R.id.list_view);
        // Dark is at position 1 of the theme list.
        int dark = 1;
        assertEquals("Dark", list.getItemAtPosition(dark));
        // Picking Dark finishes the chooser.
        list.performItemClick(list.getChildAt(dark), dark, dark);
        assertTrue(themes.isFinishing());

        // The result carries no data. After recreate, the rebuilt editor's card uses Dark's
        // background colour.
        shadowOf(controller.get()).receiveResult(intent, Activity.RESULT_OK, null);
        controller.recreate();
        CardView card = editors(controller.get()).get(0).getView3().findViewById(R.id.card_view);
        assertEquals(EditorTheme.find("Dark").getBackgroundColor(), card.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void theSymbolBarTypesIntoTheFocusedEditor() {
        ProgrammingActivity activity = open().get();
        CodeEditor input = input(editors(activity).get(0));
        input.setText("x");
        input.requestFocus();
        input.setSelection(1);
        LinearLayout bar = activity.findViewById(R.id.container_symbol);
        // The bar shows while the soft keyboard is up.
        bar.setVisibility(View.VISIBLE);
        // The bar is measured and laid out by hand, 48 px high and as wide as it is or 320 when it
        // has no width, so its keys have sizes for the touch coordinates.
        bar.measure(View.MeasureSpec.makeMeasureSpec(bar.getWidth() > 0 ? bar.getWidth() : 320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, bar.getMeasuredWidth(), 48);
        View key = bar.getChildAt(0);

        // A tap on the first key types +, and a swipe up by the key's height types -, so the text
        // x becomes x+-.
        swipe(key, 0);
        swipe(key, -key.getHeight());
        assertEquals("x+-", input.getText().toString());
    }

    /** A touch on the key that moves by dy before it lifts. */
    private static void swipe(View key, float dy) {
        // Both events share the down time. The up comes 50 ms later, at the centre moved by dy,
        // where a negative dy moves upward.
        long time = SystemClock.uptimeMillis();
        float x = key.getWidth() / 2f, y = key.getHeight() / 2f;
        key.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
