/*
 * Checks what the main activity keeps across ActivityController.recreate(): the mode label, the
 * picked mode with its display and presenter fragments, and the typed input, with new typing going
 * to its end. It also checks that clearing all of the TI-84 history empties the list at once and
 * again when the history is reopened. After each recreate a new Keys is built on controller.get(),
 * because the earlier one was built on the old activity. typedAcrossARebuild holds the type,
 * rebuild, type steps the Table and TI-84 cases share. openHistory and rows open and count the
 * history list.
 */
package com.solriria.calc.casio.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import casio.calculator.compute.ComplexCalcFragment;
import casio.calculator.keypad.fragment.ComplexDisplayFragment;
import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;
import casio.calculator.mode.ModeRegistry;
import casio.history.store.JsonHistoryStore;
import casio.settings.PreferenceStore;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.history.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What the calculator keeps: its input across a rebuild of the screen, and the history it clears. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StateFaultsTest {
    /**
     * Reads the label through controller.get(), so after recreate it reads the new activity.
     */
    private static String modeLabel(ActivityController<MainActivity> controller) {
        return ((TextView) controller.get().findViewById(R.id.txt_mode)).getText().toString();
    }

    @Test
    public void theModeLabelShowsFromTheStartAndAfterARebuild() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // MATH is the label with no mode picked.
        assertEquals("MATH", modeLabel(controller));
        controller.recreate();
        assertEquals("MATH", modeLabel(controller));
    }

    @Test
    public void aRebuiltScreenGoesOnInItsModeWithTheInput() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Keys keys = new Keys(controller.get());
        // COMPLEX is picked before typing, so the rebuild has to bring back both the mode and its
        // input.
        keys.pickMode(BuiltInMode.COMPLEX);
        keys.click(R.id.btn_one, R.id.btn_add, R.id.btn_two);

        // as on rotation, or after a settings reset or a change of theme
        controller.recreate();
        // Keys from before the rebuild was built on the old activity, so a new one is needed.
        keys = new Keys(controller.get());
        assertEquals("1+2", keys.input());
        keys.click(R.id.btn_three);
        // The 3 lands after the 2, so the cursor sits at the end of the restored input.
        assertEquals("1+23", keys.input());
        MainActivity rebuilt = controller.get();
        assertTrue(rebuilt.getSupportFragmentManager().findFragmentById(R.id.container_display)
                instanceof ComplexDisplayFragment);
        assertTrue(rebuilt.getCalculatorState().getPresenter() instanceof ComplexCalcFragment);
    }

    /** Types 1+2, rebuilds the screen and types 3. */
    private static String typedAcrossARebuild(ActivityController<MainActivity> controller, Mode mode) {
        Keys keys = new Keys(controller.get());
        // A null mode picks nothing and keeps whatever mode the activity starts in.
        if (mode != null) keys.pickMode(mode);
        keys.click(R.id.btn_one, R.id.btn_add, R.id.btn_two);
        controller.recreate();
        keys = new Keys(controller.get());
        keys.click(R.id.btn_three);
        return keys.input();
    }

    @Test
    public void typingGoesOnAtTheEndAfterARebuildInTableAndTheTi84Style() {
        assertEquals("1+23", typedAcrossARebuild(Robolectric.buildActivity(MainActivity.class).setup(),
                BuiltInMode.TABLE));
        Context context = RuntimeEnvironment.getApplication();
        // The TI-84 style is saved before the next activity is built, so that activity starts in
        // it.
        PreferenceStore.getInstance(context).edit().putString(context.getString(R.string.pref_key_keyboard_style),
                context.getString(R.string.pref_keyboard_ti84)).commit();
        assertEquals("1+23", typedAcrossARebuild(Robolectric.buildActivity(MainActivity.class).setup(), null));
    }

    /**
     * Shift then up starts the history for a result. Robolectric only records that intent, so it
     * is built here into a HistoryActivity.
     */
    private static HistoryActivity openHistory(MainActivity activity, Keys keys) throws InterruptedException {
        keys.click(R.id.btn_shift, R.id.btn_up);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // The list is read only after the progress bar is gone, once the history has loaded.
        keys.waitFor(() -> history.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return history;
    }

    private static int rows(HistoryActivity history) {
        return ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void theTi84HistoryStaysClearedOnceClearedAll() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.getInstance(context).edit().putString(context.getString(R.string.pref_key_keyboard_style),
                context.getString(R.string.pref_keyboard_ti84)).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Keys keys = new Keys(activity);
        keys.click(R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_equals);
        // A new JsonHistoryStore is made on each check, so the wait sees the entry once it is
        // stored for TI84_MODE.
        keys.waitFor(() -> new JsonHistoryStore(activity, ModeRegistry.TI84_MODE).size() == 1);
        HistoryActivity history = openHistory(activity, keys);
        assertEquals(1, rows(history));

        history.findViewById(R.id.btn_clear).performClick();
        // Idling after the tap lets the confirmation dialog show; idling after its positive button
        // lets the clear reach the list.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, rows(history));
        // opened again, the list reads the store anew
        assertEquals(0, rows(openHistory(activity, keys)));
    }
}
