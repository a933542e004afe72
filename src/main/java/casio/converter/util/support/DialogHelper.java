/*
 * Abstract package-private helper whose two methods return null; createDialogThread is final, so
 * subclasses cannot override it, and createParameters is strictfp.
 */
package casio.converter.util.support;

import casio.calculator.dialogs.ResultFormatDialog;

import java.nio.Buffer;
import java.nio.CharBuffer;
import java.security.AlgorithmParametersSpi;

abstract class DialogHelper {
    
    private UnknownError unusedError;

    final Thread createDialogThread(ResultFormatDialog listener, IncompatibleClassChangeError launch, CharBuffer category, ExceptionInInitializerError alarm) {
        return null;
    }

    strictfp AlgorithmParametersSpi createParameters(Buffer request) {
        return null;
    }

}
