/*
 * Stand-in for com.google.android.libraries.places.api.model.TypeFilter (Places SDK 3.x API; the
 * served 6.x has none). Only the value the app uses.
 */
package com.google.android.libraries.places.api.model;

/** Restricts autocomplete results; ADDRESS keeps only places that have an address. */
public enum TypeFilter {
    ADDRESS
}
