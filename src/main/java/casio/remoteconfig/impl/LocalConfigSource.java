/*
 * ConfigSource that answers from fixed values and loads nothing: load and attach do nothing, and
 * each getter switches on the key, returning set answers for a few keys and false or null for all
 * others.
 */
package casio.remoteconfig.impl;

import android.app.Activity;

import java.io.StringWriter;

public class LocalConfigSource implements ConfigSource {
    public CharSequence unusedSequence;
    public StringWriter unusedWriter;
    private FallbackConfig fallback = new FallbackConfig();

    private IllegalStateException unusedState() {
        return null;
    }

    @Override
    public void load() {
    }

    @Override
    public void attach(Activity activity) {
    }

    @Override
    public boolean getBoolean(String key) {
        // A null key makes this String switch throw NullPointerException; any key not listed, such
        // as casio_is_app_suspended, gives false.
        switch (key) {
            case "casio_show_ads_on_start":
                return false;
            case "casio_is_show_banner":
                return true;
            case "casio_show_ads_on_exit":
                return true;
        }
        return false;
    }

    protected StackOverflowError unusedStackError() {
        return null;
    }

    @Override
    public String getString(String key) {
        switch (key) {
            case "casio_ads_network":
                return "admob";
            case "casio_fb_unit_id_banner":
            case "casio_fb_unit_id_big_banner":
            case "casio_fb_unit_id_full_screen":
                // This is the four-letter text "null", not a null reference, so callers that check
                // for null or empty text see a value.
                return "null";
        }
        return null;
    }
}
