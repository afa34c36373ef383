package com.ap.sand.utils;

public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    /** Starts a StringBuilder with the given text. */
    public static StringBuilder create(String text) {
        return new StringBuilder().append(text);
    }
}
