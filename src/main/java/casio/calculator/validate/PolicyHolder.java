/*
 * Package-private final class with a public AlgorithmConstraints field and a volatile Timestamp
 * field. Its two synchronized methods, lookup and createPolicy, ignore their parameters and return
 * null.
 */
package casio.calculator.validate;

import casio.calculator.conversion.ConstantsFragment;

import java.security.AlgorithmConstraints;
import java.security.Policy;
import java.security.SecureRandomSpi;
import java.security.SignatureException;
import java.security.Timestamp;
import java.util.AbstractQueue;

final class PolicyHolder{
    public AlgorithmConstraints constraints;

    synchronized SecurityManager lookup(ConstantsFragment param, EnumConstantNotPresentException param2, EnumConstantNotPresentException param3, SignatureException param4) {
        return null;
    }

    volatile Timestamp timestamp;

    synchronized Policy createPolicy(AbstractQueue param, Math param2, SecureRandomSpi param3, AlgorithmConstraints param4) {
        return null;
    }
}
