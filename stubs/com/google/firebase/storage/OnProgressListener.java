package com.google.firebase.storage;

/** Stand-in for the Firebase Storage listener of the same name; see FileDownloadTask. */
public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}
