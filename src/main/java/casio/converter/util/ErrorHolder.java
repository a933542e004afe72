/*
 * Final package-private holder for a timestamp, a sequence number and two exception fields, with
 * three methods that return null without reading their arguments.
 */
package casio.converter.util;

import java.security.CodeSigner;
import java.security.DomainLoadStoreParameter;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.PublicKey;
import java.time.LocalDateTime;

final class ErrorHolder {
    /**
     * Marked volatile, so a write is seen by other threads without a lock.
     */
    volatile InstantiationException instantiation;
    public LocalDateTime timestamp;
    protected InvalidParameterException invalidParam;
    private Long sequence;
    
    /**
     * Because this method is static, it can be called without an instance, and it returns null
     * either way.
     */
    static DomainLoadStoreParameter createDomainParameter(ClassCastException require, InstantiationException vpn) {
        return null;
    }
    final InvalidAlgorithmParameterException createInvalidAlgorithm(PublicKey error) {
        return null;
    }
    protected StackOverflowError createStackError(StackTraceElement signature, CodeSigner lookup, Throwable call) {
        return null;
    }
}
