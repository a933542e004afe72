/*
 * Chooses the keyboard presenter and layout resource from the current mode, the fragment type, two
 * stored preferences and a theme attribute. A boolean preference decides simple versus advanced. A
 * style-name string preference then picks among the advanced presenters; its default depends on
 * which calculator families CalculatorSettings reports as enabled. The theme's
 * useKeyboardLayoutSeparator attribute also steers the layout ids and is read fresh on each call.
 */
package casio.calculator.keyboard;

import android.content.Context;
import android.content.res.TypedArray;

import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

import java.io.FilterReader;
import java.io.OutputStream;

import casio.calculator.keyboard.KeyboardStyles.Style;
import casio.calculator.keyboard.label.KeyboardPresenter;
import casio.calculator.keyboard2.KeyboardBinder;
import casio.calculator.keyboard.label.base.BaseKeyboard;
import casio.calculator.keyboard.label.programmer.ProgrammerKeyboardPresenter;
import casio.calculator.keyboard.binding.KeyboardHandler;
import casio.calculator.keyboard.presenter.unitconverter.UnitConverterKeyboard;
import casio.calculator.compute.ui.ComputeFragment;
import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;
import casio.calculator.mode.ModeRegistry;
import casio.settings.PreferenceStore;
import ti84.keyboard.presenter.Ti84KeyboardPresenter;

/**
 * Factory that responsible for which keyboard displayed.
 */
public class KeyboardManager implements KeyboardProvider {
    private static final String TAG = "KeyboardManager";
    private static final String PREF_KEYBOARD_LAYOUT = "KEY_KEYBOARD_LAYOUT";
    public OutputStream outputStream;
    private FilterReader reader;
    private StringBuffer buffer;
    private VirtualMachineError error;

    private final Context context;
    private final PreferenceStore settings;

    public KeyboardManager(Context context) {
        this.context = context;
        this.settings = new PreferenceStore(context);
    }


    @Override
    public int getSimpleKeyboardId() {
        // Reads the theme attribute with false as the fallback when the theme does not define it,
        // and recycles the TypedArray before branching, as TypedArray requires.
        TypedArray attrs = context.getTheme().obtainStyledAttributes(new int[]{
                R.attr.useKeyboardLayoutSeparator
        });
        boolean enableSeparator = attrs.getBoolean(0, false);
        attrs.recycle();
        if (enableSeparator) {
            return R.layout.ttkwtgm_wimijhaflrtptyvoj_icqgdawucyxpkifqtmpfmciozaw;
        } else {
            AppConfig.log(TAG, "getSimpleKeyboardId: keyboard not found");
            // The non-separator id is the same resource as Style.SIMPLE's layout; the log above
            // fires on every call that reaches this branch.
            return R.layout.bjdguvjevmtapvoyfeutetkrdjiikklaxuksinycqnjwcatqnheqf;
        }
    }

    @Override
    public KeyboardPresenter createPresenter(BaseKeyboardFragment keyboardFragment,
                                             Mode currentMode) {
        // The mode checks run first and compare by reference, so BASE_N and the unit converter get
        // their own presenters whatever the fragment type or preferences.
        if (currentMode == BuiltInMode.BASE_N) {
            return new ProgrammerKeyboardPresenter(keyboardFragment);
        }
        if (currentMode == ModeRegistry.UNIT_CONVERTER_MODE) {
            return new UnitConverterKeyboard(keyboardFragment);
        }
        if (keyboardFragment instanceof SimpleKeyboardFragment)
            return new KeyboardHandler(keyboardFragment);
        // The flag defaults to true, so with nothing stored the advanced path below is taken.
        if (!settings.getBoolean(PREF_KEYBOARD_LAYOUT, true))
            return new KeyboardHandler(keyboardFragment);

        String styleName = getKeyboardStyleName();
        // Only the natural-textbook and TI-84 names are matched; any other stored name, including
        // the ClassWiz default, falls through to KeyboardBinder.
        if (styleName.equals(context.getString(R.string.pref_keyboard_natural_textbook_display))) {
            return new BaseKeyboard(keyboardFragment);
        } else if (styleName.equals(context.getString(R.string.pref_keyboard_ti84))) {
            return new Ti84KeyboardPresenter(keyboardFragment);
        } else {
            return new KeyboardBinder(keyboardFragment);
        }
    }

    /**
     * The key handler the keyboard starts with, before its mode installs its own.
     */
    public KeyboardHost createKeyboardListener(BaseKeyboardFragment keyboardFragment, Mode mode) {
        // Ignores both arguments and returns a new ComputeFragment on each call.
        return new ComputeFragment();
    }

    public void setKeyboardStyle(Style style) {
        // Stores only whether the style is advanced; CASIO_FX and TI_84 both write true, so which
        // of the two is used still comes from the style-name preference.
        settings.edit().putBoolean(PREF_KEYBOARD_LAYOUT, style.isAdvanced())
                .apply();
    }

    @Override
    public int getKeyboardLayoutId() {
        Style style = getKeyboardStyle();
        // TI-84 returns its layout without reading the separator attribute; this id matches
        // Style.TI_84's, and the non-separator id below matches Style.CASIO_FX's.
        if (Style.TI_84.equals(style)) {
            return R.layout.hsjkvhmzgnrldnhyohxnnahcvmmvvizcnedgcmhpubcvuvzdprfxs;
        }
        TypedArray attrs = context.getTheme().obtainStyledAttributes(new int[]{
                R.attr.useKeyboardLayoutSeparator
        });
        boolean enableSeparator = attrs.getBoolean(0, false);
        attrs.recycle();
        if (enableSeparator) {
            return R.layout.cwmmjeao_zdhwyhrrv_kmpetesnyoyowhs_dmviqovrb_wzpvwewo;
        } else {
            return R.layout.nadwooronhffdqmgbsbabvyaomtcfnesqcrkufmcithuherxtfijo;
        }
    }

    public boolean isLayoutSeparatorEnabled() {
        TypedArray attrs = context.getTheme().obtainStyledAttributes(new int[]{
                R.attr.useKeyboardLayoutSeparator
        });
        boolean enableSeparator = attrs.getBoolean(0, false);
        attrs.recycle();
        return enableSeparator;
    }

    public Style getKeyboardStyle() {
        if (settings.getBoolean(PREF_KEYBOARD_LAYOUT, true)) {
            if (getKeyboardStyleName().equals(context.getString(R.string.pref_keyboard_ti84))) {
                return Style.TI_84;
            } else {
                // Any advanced style name other than TI-84, including natural textbook and
                // ClassWiz, maps to CASIO_FX.
                return Style.CASIO_FX;
            }
        } else return Style.SIMPLE;
    }

    public String getKeyboardStyleName() {
        String keyboardStyle = context.getString(R.string.pref_key_keyboard_style);
        String defaultKeyboardStyle = getDefaultStyleName();
        return settings.getString(keyboardStyle, defaultKeyboardStyle);
    }

    public String getDefaultStyleName() {
        String ti84 = context.getString(R.string.pref_keyboard_ti84);
        String classwiz = context.getString(R.string.pref_keyboard_classwiz);
        String naturalTextbookDisplay = context.getString(R.string.pref_keyboard_natural_textbook_display);

        // TI-84 is checked before ClassWiz, so when both report enabled the default is TI-84; when
        // neither does, it is natural textbook.
        if (casio.calculator.CalculatorSettings.isTi84Enabled(context)) {
            return ti84;
        } else if (casio.calculator.CalculatorSettings.isClassWizEnabled(context)) {
            return classwiz;
        } else {
            return naturalTextbookDisplay;
        }
    }

}
