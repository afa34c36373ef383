/*
 * Stand-in for com.google.firebase.crashlytics.internal.common.Utils (firebase-crashlytics; its
 * published jar lacks Utils.a(CountDownLatch, Task), an R8-built helper the app's
 * DelegatingCallback calls, so the artifact is not used). Only that member.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {

    private Utils() {
    }

    /** Continuation that releases a thread waiting on the latch once the task has finished. */
    public static Object a(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
