/*
 * Stand-in for com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
 * (firebase-crashlytics; its published jar lacks the R8-built helpers a/b the app's
 * DelegatingCallback calls, so the artifact is not used). Only the members the app calls.
 */
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

/**
 * Stands for the native crash component until it becomes available, and keeps its provider
 * when it does.
 */
public class CrashlyticsNativeComponentDeferredProxy {

    private volatile Provider<?> availableProvider;

    /** The component became available: the proxy keeps its provider. */
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {
        proxy.availableProvider = provider;
    }

    /**
     * The component became available for the session named by sessionId. The stand-in has no
     * native component, so there is no session to open in it.
     */
    public static void b(String sessionId, Provider<?> provider) {
    }
}
