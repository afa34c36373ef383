/*
 * Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
 * (transport-runtime; its published jar lacks WorkInitializer.a, an R8-built helper the app's
 * DelegatingCallback calls, so the artifact is not used). Only the member the app calls.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Sets up the upload work of the transport. Nothing here has work to schedule. */
public class WorkInitializer {

    /** The body run under the synchronization guard; it has no result. */
    public static Object a(WorkInitializer workInitializer) {
        return null;
    }
}
