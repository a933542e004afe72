/*
 * Groups static and instance fields of security, exception and numeric types with four methods.
 * Each method returns null whatever it is passed, and none of them reads or writes the fields.
 */
package casio.calculator.adapters;

import java.math.BigDecimal;
import java.security.AlgorithmConstraints;
import java.security.BasicPermission;
import java.security.CodeSource;
import java.security.DomainLoadStoreParameter;
import java.security.PrivilegedExceptionAction;
import java.security.SecurityPermission;
import java.time.Duration;

public class CommandPermissionHelper {

    static SecurityPermission permission;
    static InstantiationException instantiationError;
    transient SecurityManager securityManager;
    public BigDecimal decimalValue;

    /**
     * Ignores all four arguments and returns null, so any caller must handle a null Double.
     */
    static Double computeDouble(ExceptionInInitializerError error, BasicPermission permission, PrivilegedExceptionAction action, CodeSource source) {
        return null;
    }

    final AlgorithmConstraints unusedConstraints() {
        return null;
    }


    public DomainLoadStoreParameter unusedParameters(AbstractMethodError error) {
        return null;
    }

    public Duration unusedDuration(Double value, Throwable error, NegativeArraySizeException size) {
        return null;
    }
}
