/*
 * Stand-in for com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
 * (firebase-crashlytics; its published jar lacks SessionReportingCoordinator.a, an R8-built
 * helper the app's DelegatingCallback calls, so the artifact is not used). Only that member.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

/** Sends crash session reports. */
public class SessionReportingCoordinator {

    /** Continuation on a report send: tells whether it succeeded. */
    public static Boolean a(SessionReportingCoordinator coordinator, Task<?> task) {
        return task.isSuccessful();
    }
}
