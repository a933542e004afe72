/*
 * Holds two fields that nothing here assigns, and one method that returns null without reading its
 * arguments.
 */
package casio.view.list;

import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameters;
import java.security.AllPermission;
import java.security.GeneralSecurityException;
import java.security.InvalidParameterException;
import java.security.PrivilegedActionException;

public class FlagHolder {
    protected AllPermission permission;
    public InvalidParameterException parameterError;

    protected PrivilegedActionException stubAction(AlgorithmParameters parameters, AlgorithmConstraints constraints, GeneralSecurityException error) {
        return null;
    }
}
