/*
 * Supplies the default settings table and per-key lookups over it. getDefaults builds the table
 * and returns it; getString and getBoolean read whatever table the most recent getDefaults call
 * built. Before any such call the map is empty, so lookups return null or false.
 */
package casio.remoteconfig.impl;

import androidx.annotation.Nullable;

import java.io.DataOutputStream;
import java.io.ObjectStreamField;
import java.io.SequenceInputStream;
import java.util.HashMap;
import java.util.Map;

class DefaultConfigValues implements ConfigDefaults {
    protected ObjectStreamField unusedField;
    /**
     * Starts empty and is replaced wholesale by each getDefaults call.
     */
    private HashMap<String, Object> values = new HashMap<>();

    private SequenceInputStream unusedStream() {
        return null;
    }

    private ClassCircularityError unusedClassError() {
        return null;
    }

    private DataOutputStream unusedWriter() {
        return null;
    }

    @Nullable
    @Override
    public String getString(String key) {
        if (values.containsKey(key)) {
            // Works only for keys whose value is a String: a Boolean default such as
            // casio_is_app_suspended fails this cast with ClassCastException.
            return (String) values.get(key);
        }
        return null;
    }

    @Override
    public Map<String, Object> getDefaults() {
        // A new map on each call, so a map returned earlier is no longer the one lookups read;
        // edits made to the returned map do show up in lookups until the next call.
        values = new HashMap<>();
        values.put("casio_is_app_suspended", false);
        values.put("casio_new_package", "");
        values.put("casio_show_ads_on_exit", true);
        values.put("casio_show_ads_on_start", false);
        values.put("casio_show_ads_on_splash_screen", false);
        values.put("casio_is_show_banner", true);
        values.put("casio_ads_network", "admob");
        values.put("casio_show_banner_top_display", false);

        values.put("casio_admob_unit_id_banner", "");
        values.put("casio_admob_unit_id_big_banner", "");
        values.put("casio_admob_unit_id_fullscreen", "");

        values.put("casio_fb_unit_id_banner", "");
        values.put("casio_fb_unit_id_big_banner", "");
        values.put("casio_fb_unit_id_full_screen", "");

        values.put("casio_enable_graph", true);

        // These two keys are seeded like the rest, one as false and one as empty text.
        values.put("zzzaabbaawwsawssadsab", false);
        values.put("zzzaabbaawwsawssadsa", "");

        return values;
    }

    @Override
    public boolean getBoolean(String key) {
        if (values.containsKey(key)) {
            // Parses the text form of the value: Boolean true gives true, a String such as "admob"
            // or "" gives false, and a stored null becomes "null" and gives false.
            return Boolean.valueOf(String.valueOf(values.get(key)));
        }
        return false;
    }
}
