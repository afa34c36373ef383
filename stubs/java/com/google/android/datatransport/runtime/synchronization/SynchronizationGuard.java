/*
 * Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
 * (transport-runtime; its published jar lacks the R8-built helpers the app's DelegatingCallback
 * calls, so the artifact is not used). Only the nested type the app implements.
 */
package com.google.android.datatransport.runtime.synchronization;

/** Runs pieces of work under a lock. */
public interface SynchronizationGuard {

    /** A piece of work to run under the guard; returns its result. */
    interface CriticalSection<T> {
        T execute();
    }
}
