/*
 * Stands in for a_2, a helper class that R8 outlined in the original build of this app (it is
 * not part of androidx.media). Behaviour read from its call sites.
 */
package androidx.media;

public final class a_2 {

    private a_2() {
    }

    /** Appends value and then suffix to the message and prints it on standard output. */
    public static void a(StringBuilder message, String value, String suffix) {
        message.append(value).append(suffix);
        System.out.println(message.toString());
    }
}
