/*
 * Declares a final package-private class with a Math-typed field, two exception fields and four
 * resolving methods whose parameters mix security, buffer and array-expression types; each shown
 * method returns null.
 */
package casio.equation.view;

import casio.core.array.ArrayExpression;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.AccessControlException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.CodeSigner;
import java.security.DigestException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SignatureSpi;
import java.security.SignedObject;
import java.util.ArrayList;

final class ViewResolver {


    public Math resolver;
    transient DigestException lastError;
    /**
     * volatile, so a reference written by one thread is visible to others without locking.
     */
    volatile BufferUnderflowException bufferError;

    private Package resolvePackage(Double decimals, KeyStore settings, ArrayList views,
                                   SignatureSpi signer) {
        return null;
    }

    final ClassNotFoundException resolveClass(Class type) {
        return null;
    }

    /**
     * synchronized on the instance, so while one thread is in resolveView or resolveParams, other
     * threads calling either method on the same object wait.
     */
    synchronized Long resolveView(AccessControlException key, AlgorithmParameterGeneratorSpi value, ByteBuffer mapping
            , ArrayExpression table) {
        return null;
    }

    synchronized AlgorithmParameters resolveParams(KeyFactory encoding, CodeSigner loader,
                                                   SignedObject type,
                                                   KeyPairGenerator text) {
        return null;
    }

}
