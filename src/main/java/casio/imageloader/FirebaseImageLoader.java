/*
 * Downloads Firebase Storage files into a local cache folder that mirrors each reference's path,
 * and reports the file to listeners held only through WeakReference. loadByPath resolves a path
 * under the storage root and passes it to loadFromTask. loadFromTask either reports a non-empty
 * cached copy at once or downloads the file and then notifies.
 */
package casio.imageloader;

import android.content.Context;

import com.soltavik.common.util.AppConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectStreamException;
import java.lang.ref.WeakReference;

public class FirebaseImageLoader {

    private static final String LOG_TAG = "FirebaseImageLoader";

    private final FirebaseStorage storage;

    protected ObjectStreamException loadError;

    public FileInputStream stream;
    private TypeNotPresentException createError() { return null; }
    private final File cacheDir;

    public FirebaseImageLoader(Context context) {
        // Uses the default Firebase app's storage and a "firebase" folder inside the app cache
        // directory.
        storage = FirebaseStorage.getInstance();
        cacheDir = new File(context.getCacheDir(), "firebase");
        cacheDir.mkdirs();
    }

    /**
     * Lets callers supply the storage instance and the cache folder. mkdirs creates the folder if
     * it is missing and changes nothing if it already exists.
     */
    public FirebaseImageLoader(FirebaseStorage firebaseStorage, File cacheFolder) {
        storage = firebaseStorage;
        cacheDir = cacheFolder;
        cacheDir.mkdirs();
    }

    public void loadFromTask(StorageReference task,
                             final WeakReference<OnFailureListener> errorRef,
                             final WeakReference<OnSuccessListener<File>> successRef) {

        // The local path mirrors the storage path under cacheDir, so two references share a cache
        // file only when their paths match.
        final File localFile = new File(cacheDir, task.getPath());
        if (AppConfig.DEBUG) AppConfig.debug(LOG_TAG, (Object) ("localFile = " + localFile));

        // A non-empty cached file is reported synchronously, before this method returns, and
        // nothing is downloaded.
        if (localFile.exists() && localFile.length() > 0) {
            OnSuccessListener<File> listener = successRef.get();
            if (listener != null) {
                listener.onSuccess(localFile);
            }
            return;
        }
        //create parent folder if not exists
        localFile.getParentFile().mkdirs();
        task.getFile(localFile).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                // The partial file is deleted so the cache check doesn't mistake it for a finished
                // download.
                localFile.delete();
                if (errorRef != null) {
                    OnFailureListener listener = errorRef.get();
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            }
        }).addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                // If the listener has already been garbage-collected it is skipped silently, and
                // the caller gets no callback for this result.
                if (successRef != null && task.isSuccessful()) {
                    OnSuccessListener<File> listener = successRef.get();
                    if (listener != null) {
                        listener.onSuccess(localFile);
                    }
                }

            }
        });
    }

    public void loadByPath(String relativePath, WeakReference<OnFailureListener> errorListener,
                           WeakReference<OnSuccessListener<File>> successListener) {
        if (AppConfig.DEBUG) AppConfig.debug(LOG_TAG, (Object) ("relativePath = " + relativePath));
        loadFromTask(storage.getReference().child(relativePath),
                errorListener, successListener);
    }


}
