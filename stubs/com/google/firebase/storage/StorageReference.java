package com.google.firebase.storage;

import java.io.File;

/** Stand-in for a Firebase Storage path; see FirebaseStorage. */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        // Unlike Firebase, stray slashes in the name are kept.
        return new StorageReference(path.isEmpty() ? name : path + "/" + name);
    }

    public String getPath() {
        return "/" + path;
    }

    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(FirebaseStorage.root(), path, destination);
    }
}
