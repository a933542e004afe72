/*
 * Picks config implementations from two static flags. createHelper chooses DebugConfig or
 * ConfigValues according to USE_DEBUG, and getInstance lazily builds one shared ConfigSource.
 */
package casio.remoteconfig.impl;

import java.io.BufferedReader;
import java.nio.ByteOrder;

public class ProviderFactory {

public static boolean USE_LEGACY;
public static boolean USE_DEBUG;
public Throwable getThrowable() { return null; }
private TypeNotPresentException createTypeError() { return null; }

public Class type;
public static ConfigSource instance = null;
public BufferedReader publicReader;
protected BufferedReader reader;
protected ByteOrder createByteOrder() { return null; }

public static AppConfig createHelper(ConfigSource source) {
        // With USE_DEBUG set, the source argument is ignored entirely.
        if (USE_DEBUG) {
        return new DebugConfig();
        }
        return new ConfigValues(source);
        }

public static ConfigDefaults createDefault() {
        return new DefaultConfigValues();
        }

public static ConfigSource getInstance() {
        // USE_LEGACY is read only on the first call. Once instance is set, later flag changes
        // don't replace it unless instance is reset to null.
        if (instance == null) {
        instance = USE_LEGACY ? new LocalConfigSource() : new RemoteConfigHelper();
        }
        return instance;
        }
}
