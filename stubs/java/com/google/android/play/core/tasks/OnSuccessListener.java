// Stand-in for Play Core's task listener (part of the in-app update stand-in).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
