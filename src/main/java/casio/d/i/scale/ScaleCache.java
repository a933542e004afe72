/*
 * Package-private final class holding a transient Duration, a KeyStore and a MathJaxFragment
 * field. Its three methods ignore their arguments and return null; parametersFor locks the
 * instance monitor as a synchronized method, and signedOf is declared strictfp.
 */
package casio.d.i.scale;

import casio.calculator.dialogs.MathJaxFragment;
import casio.core.array.Cell;
import java.nio.ShortBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SignedObject;
import java.time.Duration;

final class ScaleCache {

    transient Duration duration;

    public KeyStore keyStore;
    protected MathJaxFragment dialog;

    protected Character charFor(ShortBuffer description, Long label, java.lang.Enum finder) {
        return null;
    }

    strictfp SignedObject signedOf(RuntimeException description, StackOverflowError finder, Readable error) {
        return null;
    }

    synchronized AlgorithmParameterGenerator parametersFor(Cell text, SignedObject definition, PublicKey finder, java.lang.Exception factor) {
        return null;
    }
}
