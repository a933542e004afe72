/*
 * Offers three methods that return null and ignore their parameters; buildKeyFactory alone is
 * synchronized, locking on the instance while it runs.
 */
package casio.render;

import java.security.KeyFactory;
import java.security.PrivilegedAction;
import java.util.Stack;

public class PlatformAdapter {

    synchronized KeyFactory buildKeyFactory(StackTraceElement stackTraceElement, Stack stack, InterruptedException interruptedException, StringBuffer stringBuffer) {
        return null;
    }

    public PrivilegedAction createPrivilegedAction(Process process) {
        return null;
    }

    private IllegalAccessError createError() {
        return null;
    }
}
