package com.ap.sand.activities.bulk;

import java.util.regex.Matcher;

public final class MatcherAppender {
    /**
     * Appends one group upper-cased and another lower-cased, then uses the result as the match replacement.
     */
    public static void appendCaseReplacement(Matcher matcher, int upperGroup, StringBuilder builder, int lowerGroup, StringBuffer buffer) {
        // Call only after a successful find(). A group that did not take part is null and throws
        // here. Builder is not cleared, so earlier content is kept. Example: groups "h" and "ELLO"
        // give "Hello".
        builder.append(matcher.group(upperGroup).toUpperCase());
        builder.append(matcher.group(lowerGroup).toLowerCase());
        // The replacement text treats $ and \ as group references and escapes.
        matcher.appendReplacement(buffer, builder.toString());
    }
}
