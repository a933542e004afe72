/*
 * Final package-private class with a static BootstrapMethodError field shared by all instances;
 * its three methods ignore their arguments and return null.
 */
package casio.graph.function;

import casio.calculator.dialogs.MathJaxFragment;

import java.time.LocalTime;
import java.time.Period;

final class FunctionState {
    static BootstrapMethodError cachedError;

    final Object createValue(MathJaxFragment fragment, Byte unusedByte, Period period) {
        return null;
    }

    public String describe() {
        return null;
    }

    final LocalTime createTime(ClassFormatError error, StrictMath math) {
        return null;
    }
}
