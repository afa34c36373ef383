/*
 * Stand-in for com.google.android.libraries.places.api.model.AutocompleteSessionToken (Places SDK
 * 3.x API; the served 6.x is not compatible). Only what the app calls.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** Groups the autocomplete queries of one search; each token is unique. */
public final class AutocompleteSessionToken {

    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return id;
    }
}
