/*
 * Stand-in for com.google.firebase.firestore.core.Transaction (Cloud Firestore is not served by
 * Maven Central). Only Transaction.b, the helper the app's DelegatingCallback calls.
 */
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public class Transaction {

    /** Continuation that passes the task's result on (and its failure, by throwing it). */
    public static Object b(Transaction transaction, Task<?> task) {
        return task.getResult();
    }
}
