/*
 * Abstract holder of a static VectorDimDialog shared across all instances and a transient error
 * field; both helpers ignore their argument and return null.
 */
package casio.ui2;

import casio.calculator.dialogs.VectorDimDialog;

import java.security.CodeSigner;
import java.security.KeyFactory;

abstract class SharedDialogHolder {
    static VectorDimDialog sharedDialog;
    transient UnknownError unknownError;

    private IllegalArgumentException createArgError(Void originalDialog){
        return null;
    }

    strictfp KeyFactory createKeyFactory(CodeSigner originalDialog){
        return null;
    }
}
