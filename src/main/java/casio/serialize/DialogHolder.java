/*
 * Holds a static MathJaxFragment field; getValue always returns null.
 */
package casio.serialize;

import casio.calculator.dialogs.MathJaxFragment;

final class DialogHolder {
    static MathJaxFragment dialogs;

    public Byte getValue() {
        return null;
    }
}
