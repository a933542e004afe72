/*
 * Holds a package-private final class whose four methods ignore their arguments and return null,
 * plus an action field and a volatile VectorDimDialog field that both start as null. The two
 * private methods can be called only from inside this class.
 */
package casio.chemistry3;

import casio.calculator.dialogs.VectorDimDialog;

import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParametersSpi;
import java.security.DomainCombiner;
import java.security.KeyPairGeneratorSpi;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.time.LocalTime;
import java.time.OffsetTime;

final class Stubs {
    private CharBuffer createBuffer(VerifyError error, AbstractMethodError abstractMethodError, NoSuchMethodError noSuchMethodError) {
        return null;
    }

    private MappedByteBuffer createMappedBuffer(OffsetTime time, AlgorithmConstraints parameters, NegativeArraySizeException negativeArraySizeException) {
        return null;
    }

    protected PrivilegedAction action;
    public DomainCombiner createCombiner(InstantiationError instantiationError) {
        return null;
    }

    /**
     * Declared volatile, so a write to it by one thread is seen by later reads in other threads.
     */
    volatile VectorDimDialog handler;

    protected LocalTime createTime(ProtectionDomain domain, AlgorithmParametersSpi parametersSpi, KeyPairGeneratorSpi generatorSpi, AlgorithmConstraints constraints) {
        return null;
    }
}
