// Stand-in for Google Play services' tasks, which are not here: every task is already complete.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
