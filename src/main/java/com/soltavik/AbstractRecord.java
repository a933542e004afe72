package com.soltavik;

/**
 * Base record with generic usage fields.
 */
abstract class AbstractRecord {
    /** Feature flag indicating enabled state. */
    public Boolean enabled;

    /** Shared security error. */
    static SecurityException lastError;

    /**
     * Returns the count value.
     *
     * @return always {@code null}
     */
    public Long count() {
        // Unboxing this result, as in long n = count(), throws NullPointerException.
        return null;
    }
}
