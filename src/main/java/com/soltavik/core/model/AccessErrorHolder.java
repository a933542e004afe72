package com.soltavik.core.model;

import java.security.AccessControlException;

/**
 * Holds an access control error with related values.
 */
public class AccessErrorHolder {
    /** Stored numeric value. */
    volatile Number value;
    /** Stored access control error. */
    public AccessControlException accessError;
    /** Text buffer. */
    public StringBuffer text;
}
