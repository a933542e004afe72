/*
 * Declares a static error field and four methods that each return null without reading their
 * parameters.
 */
package casio.chemistry2;

import casio.calculator.dialogs.DecimalFormatDialog;

import java.security.Certificate;
import java.security.PKCS12Attribute;
import java.security.Permission;

abstract class EquationHelper {
    static IllegalAccessError error;

    static InterruptedException createDialog(DecimalFormatDialog contract, IndexOutOfBoundsException data, Permission state, Cloneable undo) {
        return null;
    }


    protected PKCS12Attribute createAttribute(NegativeArraySizeException seek) {
        return null;
    }

    public InterruptedException resolveClass(Class originHead) {
        return null;
    }

    /**
     * strictfp has no effect here because the body does no floating-point work.
     */
    strictfp ProcessBuilder buildProcess(Certificate resource) {
        return null;
    }
}
