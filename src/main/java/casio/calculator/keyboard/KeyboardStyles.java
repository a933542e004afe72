/*
 * Pairs each keyboard preset in Style with a layout resource id and a string identical to that
 * resource's field name. isAdvanced separates SIMPLE from the rest and is the value
 * KeyboardManager.setKeyboardStyle stores.
 */
package casio.calculator.keyboard;

import com.solriria.calc.casio.business.R;

import java.io.InvalidClassException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Style preset of keyboard styles
 */

public class KeyboardStyles {
    private InvalidClassException invalidClassException;
    private IntBuffer intBuffer;

    /**
     * Both accessors in the outer class return null, and its two fields are never assigned here.
     */
    public FloatBuffer getBuffer() {
        return null;
    }

    protected OutOfMemoryError getError() {
        return null;
    }

    public enum Style {
        SIMPLE(R.layout.bjdguvjevmtapvoyfeutetkrdjiikklaxuksinycqnjwcatqnheqf, "bjdguvjevmtapvoyfeutetkrdjiikklaxuksinycqnjwcatqnheqf"),
        CASIO_FX(R.layout.nadwooronhffdqmgbsbabvyaomtcfnesqcrkufmcithuherxtfijo, "nadwooronhffdqmgbsbabvyaomtcfnesqcrkufmcithuherxtfijo"),
        TI_84(R.layout.hsjkvhmzgnrldnhyohxnnahcvmmvvizcnedgcmhpubcvuvzdprfxs, "hsjkvhmzgnrldnhyohxnnahcvmmvvizcnedgcmhpubcvuvzdprfxs");

        private int layoutId;
        private String keyName;

        Style(int i, String keyName) {
            layoutId = i;
            this.keyName = keyName;
        }

        public int getLayoutId() {
            return layoutId;
        }

        public String getKeyName() {
            return keyName;
        }

        /**
         * True for CASIO_FX and TI_84, false only for SIMPLE.
         */
        public boolean isAdvanced() {
            return this != Style.SIMPLE;
        }
    }

}
