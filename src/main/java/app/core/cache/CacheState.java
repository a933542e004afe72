/*
 * Holds one private ready flag, false by default, read by no method.
 */
package app.core.cache;

class CacheState {
    private boolean ready;
}
