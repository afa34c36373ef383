/*
 * Stand-in for com.google.firebase.firestore.Transaction (Cloud Firestore is not served by Maven
 * Central). Only Transaction.a, the helper the app's DelegatingCallback calls.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class Transaction {

    /** Continuation that passes the task's result on (and its failure, by throwing it). */
    public static Object a(Transaction transaction, Task<?> task) {
        return task.getResult();
    }
}
