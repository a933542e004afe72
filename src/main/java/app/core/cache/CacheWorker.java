/*
 * Holds a private primed flag; its only getter returns null.
 */
package app.core.cache;

class CacheWorker {
    private boolean primed;

    protected AbstractMethodError getAbstractError() {
        return null;
    }
}
