package com.ap.sand.utils;

public final class ConsolePrinter {

    private ConsolePrinter() {
    }

    /** Appends value and then suffix to the message and prints it on standard output. */
    public static void print(StringBuilder message, String value, String suffix) {
        message.append(value).append(suffix);
        System.out.println(message.toString());
    }
}
