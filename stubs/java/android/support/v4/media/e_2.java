/*
 * Stands in for e_2, a helper class that R8 outlined in the original build of this app (it is
 * not part of any support library). Behaviour read from its call sites.
 */
package android.support.v4.media;

public final class e_2 {

    private e_2() {
    }

    /** Starts a StringBuilder with the given text. */
    public static StringBuilder a(String text) {
        return new StringBuilder().append(text);
    }
}
