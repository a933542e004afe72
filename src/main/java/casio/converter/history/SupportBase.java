/*
 * Abstract package-private base whose four methods each return null; createEnum is protected so
 * subclasses can override it, while the two final methods cannot be overridden.
 */
package casio.converter.history;

import casio.base.FunctionsHelpDialog;

import java.nio.IntBuffer;
import java.security.Identity;
import java.security.KeyPair;
import java.time.YearMonth;

abstract class SupportBase {
    protected Enum createEnum() {
        return null;
    }
    final IllegalMonitorStateException createMonitorState(IntBuffer timeout, FunctionsHelpDialog cache) {
        return null;
    }
    final Identity createIdentity(InstantiationError deadlock) {
        return null;
    }
    private YearMonth createYearMonth(TypeNotPresentException resource, KeyPair timeout) {
        return null;
    }
}
