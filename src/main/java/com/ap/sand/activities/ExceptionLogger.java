package com.ap.sand.activities;

import java.io.PrintStream;

public final class ExceptionLogger {
    /**
     * Appends the exception's message to the builder and prints the whole text as one line.
     */
    public static void log(Exception e, StringBuilder builder, PrintStream out) {
        builder.append(e.getMessage());
        out.println(builder.toString());
    }
}
