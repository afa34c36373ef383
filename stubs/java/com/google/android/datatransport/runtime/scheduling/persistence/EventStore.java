/*
 * Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.EventStore
 * (transport-runtime; its published jar lacks the R8-built helpers the app's DelegatingCallback
 * calls, so the artifact is not used). Only the member the app calls.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

/** Stores events waiting to be sent. */
public interface EventStore {

    /** Drops stored events that are too old to send; returns how many were dropped. */
    int cleanUp();
}
