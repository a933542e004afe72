/*
 * Abstract package-private class with an exception field and a volatile Cloneable reference;
 * createStack returns null.
 */
package casio.graph.function.grid;

import java.util.Stack;

abstract class FunctionCache {
    protected        TypeNotPresentException unusedException;

    volatile         Cloneable   cachedClone;

    synchronized Stack createStack() {
        return null;
    }
}
