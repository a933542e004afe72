package casio.serialize;

import android.content.Context;
import android.os.Bundle;

import casio.storage.SerialDatabase;

import com.soltavik.common.util.AppConfig;

import java.io.File;
import java.io.Serializable;

/**
 * Passes a Serializable through a Bundle by writing it to a file in the cache directory and
 * storing only that file's path under the key.
 */
public class BundleSerializer {
    private static final String TAG = "BundleSerial";
    private final File cacheDir;

    public BundleSerializer(Context context) {
        this.cacheDir = context.getCacheDir();
    }

    /**
     * @param bundle - the bundle to read
     * @param <T>    - generic
     * @return the object read
     */
    @SuppressWarnings("unchecked")
    public <T> T readBundle(Bundle bundle, String key, Class<T> clazz, boolean deleteAfterRead) {
        // Returns null when the key holds no path or any read step throws; the failure is logged
        // only when AppConfig.DEBUG is set.
        try {
            String filePath = bundle.getString(key);
            if (filePath == null) return null;
            SerialDatabase serialDatabase = new SerialDatabase(null);
            File file = new File(filePath);
            T t = serialDatabase.readAs(file, clazz);
            // Without deleteAfterRead the file stays in the cache directory, so the same key can
            // be read again.
            if (deleteAfterRead) //delete file after read
                file.delete();
            return t;
        } catch (Exception e) {
            if (AppConfig.DEBUG) AppConfig.log(TAG, "read: ", e);
            return null;
        }
    }

    public void writeBundle(Bundle b, String key, Serializable object) {
        // The key is also the file name, so writing the same key again replaces the earlier file.
        File file = new File(cacheDir, key);
        SerialDatabase serialDatabase = new SerialDatabase(null);
        serialDatabase.writeFile(file, object);
        b.putString(key, file.getPath());
    }
}
