package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for a Firebase Storage download: copies the file from the local storage folder (see
 * FirebaseStorage) when it is created, and reports the one progress step and the end through the
 * listeners.
 */
public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    private TaskSnapshot progress;

    FileDownloadTask(File root, String path, File destination) {
        try {
            File source = root == null ? null : new File(root, path);
            if (source == null || !source.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + path);
            }
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            progress = new TaskSnapshot(source.length());
            finish(progress, null);
        } catch (IOException e) {
            finish(null, e);
        }
    }

    public FileDownloadTask addOnProgressListener(final OnProgressListener<TaskSnapshot> listener) {
        super.addOnCompleteListener(task -> {
            if (progress != null) listener.onProgress(progress);
        });
        return this;
    }

    @Override
    public FileDownloadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        super.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        super.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        super.addOnFailureListener(listener);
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
