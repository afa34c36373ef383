/*
 * Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore is not served by
 * Maven Central). Only FirebaseFirestore.a, the helper the app's DelegatingCallback calls.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class FirebaseFirestore {

    /** Continuation that passes the task's result on (and its failure, by throwing it). */
    public static Object a(FirebaseFirestore firestore, Task<?> task) {
        return task.getResult();
    }
}
