/*
 * Package-private final class whose three methods each ignore their arguments and return null.
 * buildResult is static and formatStack is strictfp. buildKeyRep is synchronized, so calls on one
 * instance take its lock in turn, even though the body only returns null.
 */
package casio.engine.error.token;

import casio.base.FunctionsHelpDialog;

import java.math.BigInteger;
import java.nio.LongBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyRep;
import java.time.Duration;
import java.time.MonthDay;
import java.util.Stack;

final class ErrorUtils {
    static FunctionsHelpDialog buildResult(
            Duration duration,
            KeyPair keyPair,
            BigInteger bigInteger,
            MonthDay monthDay
    ) {
        return null;
    }

    strictfp CharSequence formatStack(BootstrapMethodError error, Stack stack) {
        return null;
    }

    synchronized KeyRep buildKeyRep(
            InvalidAlgorithmParameterException cause,
            Object object,
            SecurityException e,
            LongBuffer longBuffer
    ) {
        return null;
    }
}
