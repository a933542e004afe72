/*
 * Tests the preference store against the app's real resources. The separator getters decode the
 * list codes that the format screen saves, and precision is stored per display mode. Reset puts
 * the defaults back. An angle unit saved under its key is what EvaluateConfig reads and what the
 * evaluator then uses.
 */
package casio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.engine.config.AngleUnit;
import casio.engine.config.EvaluateConfig;
import casio.engine.eval.MathEvaluator;
import casio.engine.token.bracket.BracketTokens;
import casio.engine.token.bracket.FunctionFactory;
import casio.expr.node.ConstantFactory;
import casio.format.DisplayMode;
import casio.operator.OperatorFactory2;
import casio.tokens.TokenFactory;

import com.solriria.calc.casio.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void separatorsComeFromTheSettingsScreenKeys() {
        // With nothing stored, the decimal separator is a point and grouping is off, which is
        // reported as null.
        PreferenceStore store = new PreferenceStore(context);
        assertEquals('.', store.getDecimalSeparator());
        assertNull(store.getGroupSeparator());

        // The format page stores the codes of its list entries: decimal 1 = comma, grouping
        // 3 = space, 0 = none.
        store.edit().putString(context.getString(R.string.key_pref_decimal_separator), "1")
                .putString(context.getString(R.string.key_pref_thousand_separator), "3")
                .putString(context.getString(R.string.key_pref_thousandth_separator), "0").commit();

        // The edit was committed synchronously, so these getters read the new codes at once.
        assertEquals(',', store.getDecimalSeparator());
        assertEquals(Character.valueOf(' '), store.getGroupSeparator());
        assertNull(store.getThousandthSeparator());
    }

    @Test
    public void precisionIsKeptPerDisplayModeAndResetRestoresDefaults() {
        // The assertions after the static reset read through this same object, so it must read the
        // stored values rather than values it held from before.
        PreferenceStore store = PreferenceStore.getInstance(context);
        store.setDisplayModeWithDigits(DisplayMode.SCI, 7);
        // Precision is keyed by display mode, so FIXED's 2 is kept alongside SCI's 7 digits.
        store.setPrecision(DisplayMode.FIXED, 2);

        assertEquals(DisplayMode.SCI, store.getDisplayMode());
        assertEquals(7, store.getDigits());
        assertEquals(2, store.getPrecision(DisplayMode.FIXED));

        PreferenceStore.reset(context, true);

        assertEquals(DisplayMode.NORMAL, store.getDisplayMode());
        assertEquals(PreferenceStore.DEFAULT_PRECISION, store.getPrecision(DisplayMode.SCI));
        assertTrue(store.isSymbolicMode());
    }

    @Test
    public void radiansSavedUnderTheAngleKeyChangeWhatTheCalculatorComputes() {
        // sin(π÷2) as the keypad builds it
        Cell sinHalfPi = new Cell(BracketTokens.create("Sin"), FunctionFactory.openBracket(),
                ConstantFactory.createPi(), OperatorFactory2.createDiv(), TokenFactory.digitTwo(),
                FunctionFactory.closeBracket());
        // With no stored value the unit is degrees, where π/2 is about 1.5708 degrees and its sine
        // is not 1.
        assertEquals(AngleUnit.DEGREE, EvaluateConfig.fromContext(context).getAngleUnit());

        // The value is the enum constant's name as text, and fromContext reads it back as
        // AngleUnit.RADIAN.
        new PreferenceStore(context).put(context.getString(R.string.pref_key_angle_unit), "RADIAN");

        EvaluateConfig config = EvaluateConfig.fromContext(context);
        assertEquals(AngleUnit.RADIAN, config.getAngleUnit());
        StringBuilder result = new StringBuilder();
        // The output tokens' symbols are joined as the display would show them; in radians
        // sin(π/2) = 1.
        for (Token token : MathEvaluator.create(sinHalfPi, config).getOutput()) {
            result.append(token.getSymbol());
        }
        assertEquals("1", result.toString());
    }
}
