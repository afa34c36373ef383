/*
 * Stand-in for com.google.firebase.firestore.util.AsyncQueue (Cloud Firestore is not served by
 * Maven Central). Only AsyncQueue.a, the helper the app's DelegatingCallback calls.
 */
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class AsyncQueue {

    /** Continuation that hands the finished task's outcome on to the completion source. */
    public static <T> Object a(TaskCompletionSource<T> source, Task<T> task) {
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.isCanceled()) {
            source.trySetException(new java.util.concurrent.CancellationException());
        } else {
            source.setException(task.getException());
        }
        return null;
    }
}
