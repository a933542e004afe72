/*
 * Declares a static permission, a volatile list and a transient Double, and defines no behavior.
 */
package casio.calculator.mode;

import java.security.AllPermission;
import java.util.ArrayList;

abstract class CacheEntryBase {

    static AllPermission permission;
    volatile ArrayList items;
    transient Double cachedValue;

}
