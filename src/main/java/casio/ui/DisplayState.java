/*
 * Keeps a protected BigDecimal value for subclasses and package code; its three helper methods
 * ignore every argument and return null.
 */
package casio.ui;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.security.AlgorithmParametersSpi;
import java.time.Clock;

public class DisplayState {
    protected IllegalAccessException createAccessException(String str, Package packageR) {
        return null;
    }

    /**
     * No method of this class reads or writes this field.
     */
    protected BigDecimal value;

    private CharBuffer buildCharBuffer(AlgorithmParametersSpi algorithmParametersSpi, ByteBuffer byteBuffer, ClassCastException classCastException, Number number) {
        return null;
    }

    private IncompatibleClassChangeError buildError(SecurityException securityException, Clock clock) {
        return null;
    }
}
