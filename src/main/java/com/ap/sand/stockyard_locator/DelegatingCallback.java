/*
 * Bundles many callback interfaces into one object. Each constructor stores its argument in target
 * and sets kind to a fixed code, from 0 for the stockyard fragment up to 11 for a
 * TaskCompletionSource. Each interface method switches on kind, casts target back to the type that
 * constructor took, and passes it on together with the callback's own argument. An instance
 * therefore works only through the interface that matches the constructor used to build it.
 * Nothing checks this pairing when the object is built; a mismatch shows up only as a
 * ClassCastException when the callback runs.
 */
package com.ap.sand.stockyard_locator;

import com.ap.sand.interfaces.FrgAdapterListener;
import com.ap.sand.models.responses.stockyard_location.Sylist;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.CountDownLatch;

public final class DelegatingCallback implements FrgAdapterListener, SynchronizationGuard.CriticalSection,
        Deferred.DeferredHandler, Continuation {
    /**
     * Selects which target type and which forwarding branch apply. Set once per constructor and
     * never changed: 0 fragment, 1 EventStore, 2 WorkInitializer, 3 deferred proxy, 4 String, 5 to
     * 10 task continuations, 11 TaskCompletionSource.
     */
    public final int kind;
    /**
     * Holds the constructor argument, typed as Object. Each branch casts it back to the type
     * implied by kind.
     */
    public final Object target;

    public DelegatingCallback(StockyardsListFragment result) {
        this.kind = 0;
        this.target = result;
    }

    public DelegatingCallback(WorkInitializer workInitializer) {
        this.kind = 2;
        this.target = workInitializer;
    }

    public DelegatingCallback(EventStore eventStore) {
        this.kind = 1;
        this.target = eventStore;
    }

    public DelegatingCallback(TaskCompletionSource taskCompletionSource) {
        this.kind = 11;
        this.target = taskCompletionSource;
    }

    public DelegatingCallback(CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy) {
        this.kind = 3;
        this.target = crashlyticsNativeComponentDeferredProxy;
    }

    public DelegatingCallback(SessionReportingCoordinator sessionReportingCoordinator) {
        this.kind = 5;
        this.target = sessionReportingCoordinator;
    }

    public DelegatingCallback(FirebaseFirestore firebaseFirestore) {
        this.kind = 7;
        this.target = firebaseFirestore;
    }

    public DelegatingCallback(Query query) {
        this.kind = 8;
        this.target = query;
    }

    public DelegatingCallback(Transaction transaction) {
        this.kind = 9;
        this.target = transaction;
    }

    public DelegatingCallback(com.google.firebase.firestore.core.Transaction transaction) {
        this.kind = 10;
        this.target = transaction;
    }

    public DelegatingCallback(String str) {
        this.kind = 4;
        this.target = str;
    }

    public DelegatingCallback(CountDownLatch countDownLatch) {
        this.kind = 6;
        this.target = countDownLatch;
    }

    /**
     * Serves instances built with kinds 5 to 11. Each named case passes the target and the
     * finished task to a static helper on the target's own class and returns that helper's result.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 5:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
            case 6:
                return Utils.a((CountDownLatch) this.target, task);
            case 7:
                return FirebaseFirestore.a((FirebaseFirestore) this.target, task);
            case 8:
                return Query.b((Query) this.target, task);
            case 9:
                return Transaction.a((Transaction) this.target, task);
            case 10:
                return com.google.firebase.firestore.core.Transaction.b((com.google.firebase.firestore.core.Transaction) this.target, task);
            // Kind 11 lands here, and so would any kind without its own case. The cast needs
            // target to really be a TaskCompletionSource.
            default:
                return AsyncQueue.a((TaskCompletionSource) this.target, task);
        }
    }

    /**
     * Used for kind 0. There is no switch here: the target is cast straight to
     * StockyardsListFragment and the clicked item is handed over unchanged.
     */
    @Override // com.ap.sand.interfaces.FrgAdapterListener
    public void onListItemClicked(Sylist sylist) {
        ((StockyardsListFragment)target).onListItemClicked(sylist);
    }

    /**
     * Kind 3 passes the proxy along with the provider. Every other kind falls to the String
     * branch, which fits only kind 4.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        switch (this.kind) {
            case 3:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            default:
                CrashlyticsNativeComponentDeferredProxy.b((String) this.target, provider);
                return;
        }
    }

    /**
     * Runs the critical section for kind 1 by calling cleanUp on the event store. Kind 2 and any
     * other kind go to the WorkInitializer branch, whose cast needs a WorkInitializer target.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        switch (this.kind) {
            case 1:
                return ((EventStore) this.target).cleanUp();
            default:
                return WorkInitializer.a((WorkInitializer) this.target);
        }
    }
}
