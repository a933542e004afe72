/*
 * Abstract package-private base with a transient KeyException field and four methods that build
 * security and error types; each returns null regardless of its arguments.
 */
package casio.camera.core;

import casio.calculator.conversion.ConstantsFragment;

import java.security.AlgorithmParametersSpi;
import java.security.BasicPermission;
import java.security.Identity;
import java.security.KeyException;
import java.security.KeyStore;
import java.security.PKCS12Attribute;
import java.security.Permission;
import java.security.PrivilegedActionException;
import java.time.Instant;

abstract class Connector
{
    transient KeyException keyError;

    public AlgorithmParametersSpi createParameters(Runtime runtime, ThreadGroup group, Identity identity, ThreadDeath death) { return null; }

    /**
     * Static, so it can be called without a Connector instance.
     */
    static VerifyError createVerifyError() { return null; }

    /**
     * strictfp only affects floating-point arithmetic, and this body has none.
     */
    strictfp PKCS12Attribute createAttribute(BootstrapMethodError error, InternalError error2, SecurityManager security, Permission permission) { return null; }

    protected PrivilegedActionException createActionException(Instant time, ConstantsFragment fragment, BasicPermission permission, KeyStore store) { return null; }
}
