/*
 * Supplies the display labels for the calculator's customizable keys. For btn_fact and the four
 * memory keys, getLabel reads the command text chosen in preferences, passes it through
 * HtmlFormatter and wraps it in a ButtonLabel. The clear key gets a fixed string resource instead,
 * and every other id gets null.
 */
package casio.calculator.keyboard.binding;

import android.content.Context;

import casio.calculator.keyboard.label.ButtonLabel;
import casio.calculator.keyboard.label.LabelProvider;
import casio.text.HtmlFormatter;
import casio.settings.PreferenceStore;

import com.solriria.calc.casio.business.R;

import java.nio.Buffer;
import java.nio.LongBuffer;

/**
 * Retrieves the labels of the customizable calculator buttons
 * from {@link PreferenceStore}.
 */

public class ButtonCommandFactory implements LabelProvider {

    private Buffer buffer;
    private PreferenceStore settings;

    public ButtonCommandFactory(Context context) {
        // Each getLabel call asks this store again for the text rather than keeping a copy of it.
        settings = new PreferenceStore(context);
    }

    protected LongBuffer placeholderBuffer() { return null; }

    @Override
    public ButtonLabel getLabel(int controlId) {
        switch (controlId) {
            case R.id.btn_fact:
                // This preference key is the one ButtonCommandMap reads for the same button, so
                // the label shows the text of the command that button will run.
                return new ButtonLabel(HtmlFormatter.format(settings.getString(R.string.pref_key_simple_keyboard_fact_button, "")), false);
            case R.id.btn_m_plus:
                return new ButtonLabel(HtmlFormatter.format(settings.getString(R.string.pref_key_simple_keyboard_mplus_button, "")), false);
            case R.id.btn_m_minus:
                return new ButtonLabel(HtmlFormatter.format(settings.getString(R.string.pref_key_simple_keyboard_mminus_button, "")), false);
            case R.id.btn_m_clear:
                return new ButtonLabel(HtmlFormatter.format(settings.getString(R.string.pref_key_simple_keyboard_mc_button, "")), false);
            case R.id.btn_m_recall:
                return new ButtonLabel(HtmlFormatter.format(settings.getString(R.string.pref_key_simple_keyboard_mr_button, "")), false);
            case R.id.btn_clear:
                // The clear key is not configurable: it takes a string resource id rather than
                // formatted preference text.
                return new ButtonLabel(R.string.keyboard_action_clear, false);
        }
        // Ids not listed above get no label.
        return null;
    }
}
