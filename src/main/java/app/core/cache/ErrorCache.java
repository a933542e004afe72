/*
 * Holds a locked flag; each of its four getters returns null, so getLabel and getBuffer yield no
 * text.
 */
package app.core.cache;

class ErrorCache {
    private boolean locked;

    public ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    protected StringBuffer getBuffer() {
        return null;
    }

    private SecurityException getSecurityError() {
        return null;
    }

    protected String getLabel() {
        return null;
    }
}
