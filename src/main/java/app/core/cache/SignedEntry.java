/*
 * Abstract holder of algorithm constraints, volatile so other threads see updates, and a signature
 * error.
 */
package app.core.cache;

import java.security.AlgorithmConstraints;
import java.security.SignatureException;

abstract class SignedEntry {
    volatile AlgorithmConstraints constraints;
    private SignatureException signatureError;
}
