package casio.imageloader;

import android.content.Context;

import com.soltavik.common.util.AppConfig;
import com.google.android.gms.c.f_2;
import com.google.android.gms.c.g_2;
import com.google.android.gms.c.k;
import com.google.firebase.storage.d_2;
import com.google.firebase.storage.e_2;
import com.google.firebase.storage.j;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectStreamException;
import java.lang.ref.WeakReference;

public class FirebaseImageLoader {

    private static final String LOG_TAG = "FirebaseImageLoader";

    private final e_2 storage;

    protected ObjectStreamException loadError;

    public FileInputStream stream;
    private TypeNotPresentException createError() { return null; }
    private final File cacheDir;

    public FirebaseImageLoader(Context context) {
        storage = e_2.a();
        cacheDir = new File(context.getCacheDir(), "firebase");
        cacheDir.mkdirs();
    }

    public FirebaseImageLoader(e_2 firebaseStorage, File cacheFolder) {
        storage = firebaseStorage;
        cacheDir = cacheFolder;
        cacheDir.mkdirs();
    }

    public void loadFromTask(j task,
                             final WeakReference<f_2> errorRef,
                             final WeakReference<g_2<File>> successRef) {

        final File localFile = new File(cacheDir, task.a());
        if (AppConfig.DEBUG) AppConfig.debug(LOG_TAG, (Object) ("localFile = " + localFile));

        if (localFile.exists() && localFile.length() > 0) {
            g_2<File> listener = successRef.get();
            if (listener != null) {
                listener.a(localFile);
            }
            return;
        }
        //create parent folder if not exists
        localFile.getParentFile().mkdirs();
        task.a(localFile).b(new f_2() {
            @Override
            public void a(Exception e) {
                e.printStackTrace();
                localFile.delete();
                if (errorRef != null) {
                    f_2 listener = errorRef.get();
                    if (listener != null) {
                        listener.a(e);
                    }
                }
            }
        }).b(new com.google.android.gms.c.e_2<d_2.a_2>() {
            @Override
            public void a(k<d_2.a_2> task) {
                if (successRef != null) {
                    g_2<File> listener = successRef.get();
                    if (listener != null) {
                        listener.a(localFile);
                    }
                }

            }
        });
    }

    public void loadByPath(String relativePath, WeakReference<f_2> errorListener,
                           WeakReference<g_2<File>> successListener) {
        if (AppConfig.DEBUG) AppConfig.debug(LOG_TAG, (Object) ("relativePath = " + relativePath));
        loadFromTask(storage.c().a(relativePath),
                errorListener, successListener);
    }


}
