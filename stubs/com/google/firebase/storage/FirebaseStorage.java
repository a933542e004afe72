package com.google.firebase.storage;

import java.io.File;

/**
 * Stand-in for Firebase Storage, which cannot be reached here. It serves files from the local
 * folder named by the system property "firebase.storage.dir": the reference a/b/c.json is the
 * file a/b/c.json in that folder, whatever the bucket. Without the property, or for a missing
 * file, a download fails.
 */
public class FirebaseStorage {
    public static final String ROOT_PROPERTY = "firebase.storage.dir";

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    /** The bucket address is not used: every bucket is the one local folder. */
    public static FirebaseStorage getInstance(String bucketUrl) {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    static File root() {
        String dir = System.getProperty(ROOT_PROPERTY);
        return dir == null || dir.isEmpty() ? null : new File(dir);
    }
}
