/*
 * Keeps a private DomainLoadStoreParameter field and four helper methods that each ignore their
 * arguments and return null, so callers get null from any of them.
 */
package casio.ui;

import casio.calculator.matrix.MatrixSizePicker;

import java.nio.DoubleBuffer;
import java.security.AlgorithmConstraints;
import java.security.DomainLoadStoreParameter;
import java.security.MessageDigestSpi;
import java.security.ProtectionDomain;
import java.util.Collections;

public class ToolbarConfig {
    private DomainLoadStoreParameter loadParameters;
    protected Collections getCollections() {
        return null;
    }

    private MessageDigestSpi createDigest() {
        return null;
    }

    /**
     * Takes a MatrixSizePicker from the calculator package among its inputs, but the result does
     * not depend on any argument.
     */
    private DoubleBuffer buildBuffer(MatrixSizePicker matrixSizePicker, AlgorithmConstraints algorithmConstraints, String str, ThreadDeath threadDeath) {
        return null;
    }

    protected ProtectionDomain createProtectionDomain(Appendable appendable) {
        return null;
    }
}
