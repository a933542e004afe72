/*
 * Abstract base holding a map and a cloneable, and runtimeHolder always returns null.
 */
package com.soltavik.core.model.holder;

import java.util.HashMap;

abstract class MapBase {
    volatile Cloneable cloneable;
    protected HashMap map;

    final Runtime runtimeHolder() {
        return null;
    }
}
