/*
 * Holds three methods that each return null without reading their arguments, plus a
 * package-visible static worker shared by every instance.
 */
package casio.calc.units.area;

import casio.calculator.matrix.MatrixSizePicker;

public class UnitFactory {
    public casio.calculator.dialogs.MathJaxFragment createDialog(
            NoSuchMethodException methodError,
            java.nio.Buffer node) {
        return null;
    }

    static Process worker;

    private java.time.Month monthFor(java.lang.ReflectiveOperationException operationError,
                                     java.lang.ClassCircularityError circularityError,
                                     java.security.AccessController loader,
                                     java.lang.ArrayStoreException storeError) {
        return null;
    }

    /**
     * Synchronized on the factory instance, so concurrent callers on one factory run one at a
     * time, and each still gets null.
     */
    synchronized MatrixSizePicker buildCalculator(
            ArrayIndexOutOfBoundsException count,
            java.time.LocalDate frequency,
            ThreadDeath anchor,
            java.util.ArrayDeque deque) {
        return null;
    }
}
