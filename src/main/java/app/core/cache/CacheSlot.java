/*
 * Holds a private index error and a flushed flag, neither exposed by any method.
 */
package app.core.cache;

class CacheSlot {
    private ArrayIndexOutOfBoundsException indexError;
    private boolean flushed;
}
