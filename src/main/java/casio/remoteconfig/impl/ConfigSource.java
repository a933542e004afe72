/*
 * Contract for a settings source that can be loaded, attached to an Activity, and read by key as
 * boolean or text.
 */
package casio.remoteconfig.impl;

import android.app.Activity;

public interface ConfigSource {
    void load();

    void attach(Activity activity);

    boolean getBoolean(String key);

    String getString(String key);
}
