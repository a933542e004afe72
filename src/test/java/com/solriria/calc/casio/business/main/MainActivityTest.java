/*
 * Clicks the calculator screen's keys, toolbar buttons and menu on a fresh MainActivity from Keys.
 * It reads the display through content descriptions, and it reads what was launched through
 * Robolectric's record of started intents. Results are worked out in the background, so they are
 * awaited with Keys.waitFor. Input text and launched intents are checked right after the clicks.
 */
package com.solriria.calc.casio.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import casio.calculator.mode.ModeRegistry;
import casio.settings.PreferenceStore;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.chemistry.ChemistryActivity;
import com.solriria.calc.casio.business.graph.GraphActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The calculator screen's jobs, clicked on its keys, toolbar buttons and menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    private final Keys keys = new Keys();
    private final MainActivity activity = keys.activity;

    @Test
    public void aFractionResultTurnsDecimalWithSToD() throws Exception {
        // The input shows "÷", but the exact result is shown as the fraction "1/3".
        keys.click(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals);
        keys.waitFor(() -> !keys.output().isEmpty());
        assertEquals("1÷3", keys.input());
        assertEquals("1/3", keys.output());

        keys.click(R.id.btn_s_to_d);
        // S⇔D also works in the background, so the test waits until the output is no longer the
        // fraction; the decimal shows 11 places.
        keys.waitFor(() -> !keys.output().equals("1/3"));
        assertEquals("0.33333333333", keys.output());
    }

    @Test
    public void anOpenBracketIsASyntaxErrorThatACClears() throws Exception {
        // An open bracket followed by a trailing "+" cannot be evaluated.
        keys.click(R.id.btn_open_parentheses, R.id.btn_two, R.id.btn_add, R.id.btn_equals);
        keys.waitFor(() -> !keys.output().isEmpty());
        assertEquals("Syntax ERROR", keys.output());

        keys.click(R.id.btn_clear);
        assertEquals("", keys.input());
        assertEquals("", keys.output());
    }

    @Test
    public void delRemovesTheLastKeyAndTheArrowsMoveTheCursor() {
        // The cursor follows each key. DEL on "123" gives "12", with the cursor at the end. Two
        // lefts put it before "1", so 9 makes "912", with the cursor after 9. Right moves past
        // "1", so 8 makes "9182".
        keys.click(R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_delete);
        assertEquals("12", keys.input());
        keys.click(R.id.btn_left, R.id.btn_left, R.id.btn_nine);
        assertEquals("912", keys.input());
        keys.click(R.id.btn_right, R.id.btn_eight);
        assertEquals("9182", keys.input());
    }

    @Test
    public void functionsShowTheKeysLabelsInTheInputAndTheResult() throws Exception {
        // SHIFT √ types a cube root. Its bracket is left open and still evaluates; calculate with
        // no keys only presses "=" and waits for "3".
        keys.click(R.id.btn_shift, R.id.btn_sqrt, R.id.btn_two, R.id.btn_seven);
        assertEquals("\u221b(27", keys.input());
        keys.calculate("3");

        keys.click(R.id.btn_clear);
        // The result stays exact, as "ln(2)", not a decimal.
        keys.calculate("ln(2)", R.id.btn_ln, R.id.btn_two, R.id.btn_closed_parentheses);
        assertEquals("ln(2)", keys.input());

        // sin(30) giving 1/2 means the angle unit in effect is degrees.
        keys.click(R.id.btn_clear, R.id.btn_sin, R.id.btn_three, R.id.btn_zero, R.id.btn_closed_parentheses);
        assertEquals("sin(30)", keys.input());
        keys.calculate("1/2");

        keys.click(R.id.btn_clear);
        // √ is entered without a bracket, and the result is simplified from √8 to 2√(2).
        keys.calculate("2\u221a(2)", R.id.btn_sqrt, R.id.btn_eight);
        assertEquals("\u221a8", keys.input());
    }

    @Test
    public void modeOpensTheListOfModes() {
        keys.click(R.id.btn_modes);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // The MODE dialog lists exactly one item for each registered mode.
        assertEquals(ModeRegistry.getAllModes().size(), list.getAdapter().getItemCount());
    }

    @Test
    public void theSoundButtonFlipsTheSettingAndItsIcon() {
        PreferenceStore settings = PreferenceStore.getInstance(activity);
        ImageView sound = activity.findViewById(R.id.btn_sound);
        boolean before = settings.isSoundEnabled();

        keys.click(R.id.btn_sound);
        assertNotEquals(before, settings.isSoundEnabled());
        // The icon shows the new state: if sound was on before the click, it now shows the "off"
        // drawable, and the other way round.
        assertEquals(before ? R.drawable.ic_sound_off_24 : R.drawable.ic_sound_on_24,
                Shadows.shadowOf(sound.getDrawable()).getCreatedFromResId());

        // A second click puts the setting back, so the flip is its own inverse.
        keys.click(R.id.btn_sound);
        assertEquals(before, settings.isSoundEnabled());
    }

    @Test
    public void shareRateAndFeedbackStartTheirIntents() {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Share goes through a chooser that wraps an ACTION_SEND intent as EXTRA_INTENT.
        keys.click(R.id.btn_share);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        keys.click(R.id.btn_rate);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens a URI with the "market" scheme.
        assertEquals("market", rate.getData().getScheme());

        keys.click(R.id.btn_feedback);
        // Feedback is also wrapped in another intent; the inner one has type message/rfc822, the
        // MIME type for an email message.
        Intent feedback = (Intent) shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", feedback.getType());
    }

    @Test
    public void theMenuOpensTheGraphAndTheChemistryScreens() {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // The graph screen is started by explicit class, and the test requires a string extra
        // under this key.
        toolbar.getMenu().performIdentifierAction(R.id.action_graph, 0);
        Intent graph = shadow.getNextStartedActivity();
        assertEquals(GraphActivity.class.getName(), graph.getComponent().getClassName());
        assertNotNull(graph.getStringExtra(
                "casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE"));

        toolbar.getMenu().performIdentifierAction(R.id.action_chemistry_atomic, 0);
        Intent atomic = shadow.getNextStartedActivity();
        assertEquals(ChemistryActivity.class.getName(), atomic.getComponent().getClassName());
        // One chemistry screen serves both menu items; the "type" extra ("atomic" or "equations")
        // picks what it shows.
        assertEquals("atomic", atomic.getStringExtra("type"));

        toolbar.getMenu().performIdentifierAction(R.id.action_chemistry_equations, 0);
        assertEquals("equations", shadow.getNextStartedActivity().getStringExtra("type"));
        // Runs the work that the three menu actions left posted before the test ends.
        ShadowLooper.idleMainLooper();
    }
}
