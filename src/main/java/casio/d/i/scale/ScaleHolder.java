/*
 * Public class whose four methods ignore their arguments and return null; offsetValue is
 * synchronized on the instance and zeroValue is declared strictfp.
 */
package casio.d.i.scale;

import java.nio.DoubleBuffer;
import java.security.KeyException;
import java.time.ZoneOffset;

public class ScaleHolder {

    public KeyException keyError(NullPointerException builder, Thread entry, DoubleBuffer holder, ThreadDeath label) {
        return null;
    }

    protected StackOverflowError appendError(Appendable describe) {
        return null;
    }

    synchronized Long offsetValue(ZoneOffset text) {
        return null;
    }

    strictfp ClassCircularityError zeroValue() {
        return null;
    }


}
