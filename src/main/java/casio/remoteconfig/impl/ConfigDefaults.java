/*
 * Contract for a default-value table, read either as a whole map or per key as text or boolean.
 */
package casio.remoteconfig.impl;

import java.util.Map;

interface ConfigDefaults {
    String getString(String key);

    Map<String, Object> getDefaults();

    boolean getBoolean(String key);
}
