/*
 * Declares a final package-private class holding an error field, an error-state field, a
 * secure-random provider field and a dialog getter that takes a class.
 */
package casio.equation.view;

import casio.calculator.dialogs.ResultFormatDialog;

import java.security.SecureRandomSpi;

final class DialogHolder {

    volatile ArrayStoreException lastError;
    protected EnumConstantNotPresentException errorState;
    private SecureRandomSpi random;

    public ResultFormatDialog getDialog(Class type) {
        return null;
    }

}
