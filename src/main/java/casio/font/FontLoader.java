/*
 * Resolves a font file name to a Typeface by trying sources in turn: the fonts asset folder, the
 * fonts_premium asset folder, the bare name as an asset path, and then a copy under the app files
 * directory, with monospace as the fallback. getTypeface does this synchronously. loadTypeface
 * reports through a callback and, when nothing local works, downloads the file from Firebase
 * Storage on a four-thread pool into that same files directory. Loaded typefaces share one cache
 * guarded by its own lock.
 */
package casio.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.soltavik.common.util.AppConfig;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;

import casio.util.ByteCodec;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Internal helper for font loading operations
 */
public class FontLoader {
    /**
     * Sorted asset names, listed once by isNotInAssets and reused for every later lookup; the list
     * is never refreshed.
     */
    private static String[] assetFontNames;
    private static ExecutorService executor;
    /**
     * createTypeface keys entries by asset path such as "fonts/A.ttf" and loadFromFile by bare
     * file name such as "A.ttf", so both key styles share one map; all access synchronizes on it.
     */
    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();
    /**
     * Serves both as the asset folder prefix and as the subfolder of the app files directory where
     * downloads are stored.
     */
    private static final String FONTS_DIR = "fonts/";
    private static final String ASSET_FONTS_DIR = "fonts/";
    private static final String PREMIUM_FONTS_DIR = "fonts_premium/";

    static {
        executor = Executors.newFixedThreadPool(4);
    }

    /**
     * interface receive result when completed loading type face
     */
    public interface TypefaceCallback {
        void onLoaded(Typeface typeface);
    }

    /**
     * get type face from asset font folder
     *
     * @param context - context
     * @param name    - name of the font file
     * @return typeface, default is mono space
     */
    @NonNull
    public static synchronized Typeface getTypeface(Context context, String name) {
        // Null, empty and "monospace" in any case return the built-in monospace face without
        // touching assets.
        if (name == null || name.isEmpty() || name.equalsIgnoreCase("monospace")) {
            return Typeface.MONOSPACE;
        }
        // Each failed source falls through to the next and the last resort is MONOSPACE, so this
        // method returns a face instead of throwing.
        try {
            return createTypeface(context, FONTS_DIR + name);
        } catch (Exception e) {
            try {
                return createTypeface(context, PREMIUM_FONTS_DIR + name);
            } catch (Exception ignored) {

            }
            try {
                return createTypeface(context, name);
            } catch (Exception ignored) {

            }
            try {
                File fontsDir = new File(context.getFilesDir(), FONTS_DIR);
                File fontFile = new File(fontsDir, name);
                // An empty file is skipped, so a zero-length download is never loaded.
                if (fontFile.exists() && fontFile.length() > 0) {
                    return loadFromFile(fontFile);
                }
            } catch (Exception ignored) {

            }
            return Typeface.MONOSPACE;
        }
    }

    /**
     * get type face from asset, download async if missing
     *
     * @param context  - context
     * @param name     of the file
     * @param callback call when load type-face completed
     */
    public static synchronized void loadTypeface(Context context, String name, TypefaceCallback callback) {
        if (name == null || name.isEmpty() || name.equalsIgnoreCase("monospace")) {
            callback.onLoaded(Typeface.MONOSPACE);
            return;
        }
        // The callback is called inside each try, so an exception it throws is swallowed and the
        // next source is tried, which may call it again.
        try {
            callback.onLoaded(createTypeface(context, FONTS_DIR + name));
            return;
        } catch (Exception e) {

        }
        try {
            callback.onLoaded(createTypeface(context, PREMIUM_FONTS_DIR + name));
            return;
        } catch (Exception ignored) {

        }
        // Because loadFromFile caches downloads under the bare name, this step returns a
        // downloaded face from the cache once one has been loaded.
        try {
            callback.onLoaded(createTypeface(context, name));
            return;
        } catch (Exception ignored) {

        }
        try {
            File fontsDir = new File(context.getFilesDir(), FONTS_DIR);
            File fontFile = new File(fontsDir, name);
            if (fontFile.exists() && fontFile.length() > 0) {
                callback.onLoaded(loadFromFile(fontFile));
                return;
            }
        } catch (Exception ignored) {
        }
        // Reached only when no local source works; the call returns at once, and the callback runs
        // later, or never if the request cannot be built.
        downloadTypeface(context, name, callback);
    }

    @NonNull
    private static Typeface loadFromFile(File file) throws IOException {
        // Holding the cache lock makes the check and the put atomic between the download callback
        // and callers on other threads.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(file.getName())) {
                try {
                    Typeface typeface = Typeface.createFromFile(file);
                    typefaceCache.put(file.getName(), typeface);
                } catch (Exception e) {
                    // Any creation error becomes an IOException, which the download callback turns
                    // into a monospace result.
                    throw new IOException("Could not get typeface '"
                            + file + "' because " + e.getMessage());
                }
            }

            return typefaceCache.get(file.getName());
        }
    }

    static void downloadTypeface(Context context, final String name, final TypefaceCallback callback) {
        // Read on the calling thread; the Runnable only captures the resulting File.
        final File filesDir = context.getFilesDir();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // configKey selects the FirebaseStorage instance, and the file is fetched from
                    // fonts/<name> in it.
                    StorageReference storageRef = FirebaseStorage.getInstance(configKey).getReference().child("fonts").child(name);
                    final File fontsDir = new File(filesDir, FONTS_DIR);
                    fontsDir.mkdirs();
                    // Written to the same files-directory path that loadTypeface checks in its
                    // fourth step, so later calls find the font locally.
                    final File fontFile = new File(fontsDir, name);
                    storageRef.getFile(fontFile).addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<FileDownloadTask.TaskSnapshot> task) {
                            AppConfig.log(NO_PREFIX, (Object)("onComplete() called with: task = [" + task + "]"));
                            try {
                                Typeface typeface = loadFromFile(fontFile);
                                callback.onLoaded(typeface);
                            } catch (IOException e) {
                                e.printStackTrace();
                                callback.onLoaded(Typeface.MONOSPACE);
                            }
                        }
                    }).addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            AppConfig.log(NO_PREFIX, (Object)("onFailure() called with: e = [" + e + "]"));
                        }
                    }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onProgress(@NonNull FileDownloadTask.TaskSnapshot snapshot) {
                            AppConfig.log(NO_PREFIX, (Object)("onProgress() called with: taskSnapshot = [" + snapshot + "]"));
                            // Used only for debug logging; no progress reaches the callback.
                            long bytesTransferred = snapshot.getBytesTransferred();
                            if (AppConfig.DEBUG) {
                                AppConfig.log(NO_PREFIX, (Object)("bytesTransferred = " + bytesTransferred));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns true only when the listing succeeds and the name is absent, and a listing error
     * returns false. E.g. a listing of ["b.ttf", "a.ttf"] sorts to ["a.ttf", "b.ttf"]: "a.ttf" is
     * found at 0 and gives false, while "c.ttf" is not found and gives true. Matching is exact and
     * case-sensitive.
     */
    public static boolean isNotInAssets(Context context, String name) {
        try {
            AssetManager assetManager = context.getAssets();
            if (assetFontNames == null) {
                assetFontNames = assetManager.list("fonts");
                if (assetFontNames == null) {
                    assetFontNames = new String[0];
                }
                // Sorting is required for the binarySearch below.
                Arrays.sort(assetFontNames);
            }
            int index = Arrays.binarySearch(assetFontNames, name);
            // binarySearch returns a negative value for any missing name
            if (index >= 0) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;

    }

    @NonNull
    private static Typeface createTypeface(Context context, String name) throws IOException {
        // Compared against the whole path, so with a folder prefix this only matches when the bare
        // name is passed.
        if (name.equalsIgnoreCase("monospace")) {
            return Typeface.MONOSPACE;
        }
        synchronized (typefaceCache) {
            // Keyed by the full asset path; the lock keeps the lookup and the insert atomic across
            // the executor and other threads.
            if (!typefaceCache.containsKey(name)) {
                try {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), name);
                    typefaceCache.put(name, typeface);

                } catch (Exception e) {
                    throw new IOException("Could not get typeface '"
                            + name + "' because " + e.getMessage());
                }
            }

            return typefaceCache.get(name);
        }
    }

    private static final String NO_PREFIX = "";
    /**
     * Computed once when the class initializes and passed to FirebaseStorage.getInstance for every
     * download.
     */
    private static final String configKey = ByteCodec.decodeNcalc(NO_PREFIX);

    private Comparable comparable;

    private StrictMath createMathStub() {
        return null;
    }

    public ClassCastException castError() {
        return null;
    }
}
