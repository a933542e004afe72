package casio.settings;

import casio.core.array.ArrayExpression;

import java.security.AccessController;

/**
 * Holds one static and two instance error or access fields plus two methods that each return null;
 * nothing in this class reads or writes the fields.
 */
final class CommonHolder {
    static ClassCastException cachedError;
    protected OutOfMemoryError memoryError;
    protected AccessController accessController;

    private ArrayExpression buildArray(InheritableThreadLocal threadLocal, Runnable task) {
        return null;
    }

    static ClassCastException getDefaultError() {
        return null;
    }
}
