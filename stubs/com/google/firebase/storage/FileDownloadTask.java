package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for a Firebase Storage download: copies the file from the local storage folder (see
 * FirebaseStorage) when it is created, and reports the one progress step and the end through the
 * listeners, which run on the main thread (a Play services Task carries the outcome).
 */
public class FileDownloadTask {
    private final TaskCompletionSource<TaskSnapshot> outcome = new TaskCompletionSource<>();
    private TaskSnapshot progress;

    FileDownloadTask(File root, String path, File destination) {
        try {
            File source = root == null ? null : new File(root, path);
            if (source == null || !source.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + path);
            }
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            progress = new TaskSnapshot(source.length());
            outcome.setResult(progress);
        } catch (IOException e) {
            outcome.setException(e);
        }
    }

    public FileDownloadTask addOnProgressListener(final OnProgressListener<TaskSnapshot> listener) {
        outcome.getTask().addOnCompleteListener(task -> {
            if (progress != null) listener.onProgress(progress);
        });
        return this;
    }

    public FileDownloadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        outcome.getTask().addOnCompleteListener(listener);
        return this;
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        outcome.getTask().addOnSuccessListener(listener);
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        outcome.getTask().addOnFailureListener(listener);
        return this;
    }

    public static class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        /** The local copy is whole at once: the total is what was transferred. */
        public long getTotalByteCount() {
            return bytes;
        }
    }
}
