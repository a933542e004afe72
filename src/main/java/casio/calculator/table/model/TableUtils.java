/*
 * Declares four helper methods on a stateless abstract class, one of them static. Each returns
 * null and reads none of its arguments, so every caller gets null back whatever it passes.
 */
package casio.calculator.table.model;

import casio.base.FunctionsHelpDialog;
import casio.core.array.ArrayExpression;

import java.nio.IntBuffer;
import java.security.PrivateKey;
import java.security.PrivilegedAction;
import java.time.DateTimeException;
import java.util.Locale;

abstract class TableUtils {
    final IntBuffer createIntBuffer(Appendable
                                            table, Locale locale, DateTimeException nameWithPattern, ArrayExpression
                                            symbols) {
        return null;
    }

    strictfp PrivilegedAction createPrivilegedAction() {
        return null;
    }

    static Compiler createCompiler(FunctionsHelpDialog builder, IllegalAccessException e, OutOfMemoryError event) {
        return null;
    }

    public UnknownError createUnknownError(AutoCloseable mm, SecurityException e, PrivateKey privateK) {
        return null;
    }
}
