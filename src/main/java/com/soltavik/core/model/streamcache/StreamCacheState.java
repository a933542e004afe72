/*
 * Groups four fields with no methods; three of the fields are volatile, so writes to them are seen
 * by other threads.
 */
package com.soltavik.core.model.streamcache;

import casio.calculator.dialogs.VectorDimDialog;

import java.security.KeyFactorySpi;

final class StreamCacheState {

    transient NoClassDefFoundError classError;
    volatile VectorDimDialog dialog;
    volatile KeyFactorySpi factorySpi;
    volatile Package packageInfo;
}
