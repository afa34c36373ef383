/*
 * Stand-in for com.google.firebase.firestore.Query (Cloud Firestore is not served by Maven
 * Central). Only Query.b, the helper the app's DelegatingCallback calls.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class Query {

    /** Continuation that passes the task's result on (and its failure, by throwing it). */
    public static Object b(Query query, Task<?> task) {
        return task.getResult();
    }
}
