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

    public static void logException(Exception e, StringBuilder builder, PrintStream out) {
        log(e, builder, out);
    }

    public static void print(Exception e, StringBuilder builder, PrintStream out) {
        log(e, builder, out);
    }

    public static void printException(Exception e, StringBuilder builder, PrintStream out) {
        log(e, builder, out);
    }

    public static void printWithMessage(Exception e, StringBuilder builder, PrintStream out) {
        log(e, builder, out);
    }
}
