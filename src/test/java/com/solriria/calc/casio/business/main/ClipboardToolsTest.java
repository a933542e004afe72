/*
 * Runs a fresh calculator screen, built by Keys, through the toolbar menu's copy and paste, the
 * feedback that a key gives when touched, and the zoom keys. Each test types with Keys.click,
 * which idles the main looper after every click, so what the screen posted has already run when
 * the assertions read the display text, the latest toast, the vibrator's shadow or the paint size.
 */
package com.solriria.calc.casio.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;

import casio.settings.PreferenceStore;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Copy and paste from the menu, the key sound and vibration, and the zoom buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClipboardToolsTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts from its own
     * newly set-up MainActivity.
     */
    private final Keys keys = new Keys();
    private final MainActivity activity = keys.activity;

    /**
     * Runs the toolbar action as if it were chosen from the menu, then idles the looper so that
     * toasts and display updates have happened before the caller asserts.
     */
    private void menu(int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void copyThenPastePutsTheSameExpressionBack() {
        keys.click(R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_multiply, R.id.btn_three);
        menu(R.id.action_copy);
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        // AC empties the input first, so the input after the paste can only have come from the
        // clipboard.
        keys.click(R.id.btn_clear);
        assertEquals("", keys.input());
        menu(R.id.action_paste);
        assertEquals("1+2×3", keys.input());
    }

    @Test
    public void pasteWithAnEmptyClipboardSaysSo() {
        keys.click(R.id.btn_seven);
        menu(R.id.action_paste);
        assertEquals("The clipboard is empty", ShadowToast.getTextOfLatestToast());
        // A paste that finds nothing leaves the typed "7" as it was.
        assertEquals("7", keys.input());
    }

    /**
     * Sends only an ACTION_DOWN event at (0, 0), with no up event and no click, so the feedback
     * checked below has to start on the touch itself.
     */
    private void touch(int key) {
        long now = SystemClock.uptimeMillis();
        activity.findViewById(key).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void keysVibrateAsTheSettingsSayAndTheClickSoundIsThere() throws Exception {
        PreferenceStore settings = PreferenceStore.getInstance(activity);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        touch(R.id.btn_one);
        // With the settings left as they are, a touch does not vibrate.
        assertFalse(Shadows.shadowOf(vibrator).isVibrating());

        // The strength is stored as the string "30", and the next touch vibrates for 30 ms as the
        // shadow records it.
        settings.put(activity.getString(R.string.key_vibrate_strength), "30");
        touch(R.id.btn_two);
        assertTrue(Shadows.shadowOf(vibrator).isVibrating());
        assertEquals(30, Shadows.shadowOf(vibrator).getMilliseconds());

        // The keypad loads the sound named in the settings as an uncompressed asset.
        assertTrue(activity.getAssets().openFd(settings.getSoundPath()).getLength() > 0);
    }

    @Test
    public void zoomButtonsChangeTheTextSize() {
        keys.click(R.id.btn_one, R.id.btn_add, R.id.btn_two);
        ExpressionDisplay input = activity.findViewById(R.id.display_input);
        // The expression is typed first so that the display has text drawn at the starting size.
        float before = textSize(input);

        keys.click(R.id.btn_zoom_in);
        float larger = textSize(input);
        assertTrue(larger > before);

        // Two zoom-outs after one zoom-in need only end below the enlarged size, not back at the
        // starting size.
        keys.click(R.id.btn_zoom_out, R.id.btn_zoom_out);
        assertTrue(textSize(input) < larger);

        // from the smallest size, zoom in still grows the text
        for (int i = 0; i < 40; i++) keys.click(R.id.btn_zoom_out);
        // Forty presses are meant to reach the lower end; the assertion after it holds whether the
        // size stops at a floor or keeps shrinking.
        float smallest = textSize(input);
        keys.click(R.id.btn_zoom_in);
        assertTrue(textSize(input) > smallest);
    }

    /** The size of the text the display draws its expression in. */
    private static float textSize(ExpressionDisplay display) {
        return display.getFormulaView().getContext().getPaintCache().getMainTextPaint().getTextSize();
    }
}
