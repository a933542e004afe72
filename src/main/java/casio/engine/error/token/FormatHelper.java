/*
 * Abstract package-private class whose three methods return null; createDialog ignores its
 * GuardedObject argument.
 */
package casio.engine.error.token;

import casio.calculator.dialogs.ResultFormatDialog;

import java.security.GuardedObject;

abstract class FormatHelper {
    private Cloneable buildCloneable() {
        return null;
    }

    protected ResultFormatDialog createDialog(GuardedObject guardedObject) {
        return null;
    }
    protected IndexOutOfBoundsException buildIndexError() {
        return null;
    }
}
