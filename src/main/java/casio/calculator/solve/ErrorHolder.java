/*
 * Declares a package-private final class with a transient queue, a private error field and two
 * static fields, none assigned here; both methods, one static, return null whatever they are
 * given.
 */
package casio.calculator.solve;

import java.math.BigDecimal;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.ProtectionDomain;
import java.time.OffsetTime;
import java.util.AbstractQueue;

final class ErrorHolder {
    transient AbstractQueue queue;
    static Long count;
    private BootstrapMethodError bootError;
    static ClassFormatError formatError;

    static OutOfMemoryError buildError(Character character, BigDecimal decimal, AlgorithmParameterGeneratorSpi spi, OffsetTime time) {
        return null;
    }

    strictfp ClassLoader loaderFor(ProtectionDomain domain) {
        return null;
    }

}
