package com.google.android.gms.tasks;

/** Stand-in for the Play services listener of the same name; see Task. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
