/*
 * Declares a package-private final class holding one volatile instance field and three static
 * fields of date, month and policy types, none of them assigned here. Each of its four methods
 * ignores its arguments and returns null, so a caller gets null back every time.
 */
package casio.calculator.solve;

import casio.calculator.dialogs.VectorDimDialog;

import java.nio.IntBuffer;
import java.security.AllPermission;
import java.security.Policy;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Locale;

final class DateHolder {
    volatile ExceptionInInitializerError initError;
    static LocalDate date;
    static YearMonth month;
    static Policy policy;

    private NegativeArraySizeException resolveSession(Duration duration, NoSuchMethodException exception, Thread thread, VectorDimDialog dialog) {
        return null;
    }

    public Process startProcess(CharSequence sequence, Runtime runtime, AllPermission permission, ArrayIndexOutOfBoundsException exception) {
        return null;
    }

    strictfp Thread newThread(Runnable runnable, Number number) {
        return null;
    }

    protected Locale localeFor(Double value, IntBuffer buffer, IllegalThreadStateException exception) {
        return null;
    }

}
