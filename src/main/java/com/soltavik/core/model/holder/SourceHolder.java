/*
 * Abstract holder of a code source, a short value and two exception fields, with no methods.
 */
package com.soltavik.core.model.holder;

import java.security.CodeSource;
import java.security.KeyStoreException;

abstract class SourceHolder {
    public Short shortValue;
    protected KeyStoreException storeError;
    volatile CodeSource source;
    private IllegalArgumentException argError;
}
