/*
 * Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Places SDK
 * 3.x API; the served 6.x is not compatible). Only what the app calls, plus the constructor the
 * stand-in client uses.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

/** One place that matched an autocomplete query. */
public final class AutocompletePrediction {

    private final String placeId;
    private final String fullText;
    private final String query;

    /** fullText is the place's name and address; query is the text that matched it. */
    public AutocompletePrediction(String placeId, String fullText, String query) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.query = query;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The name and address; with a style, the part that matched the query carries it. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null && query != null && !query.isEmpty()) {
            int start = fullText.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
            if (start >= 0) {
                text.setSpan(CharacterStyle.wrap(matchStyle), start, start + query.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}
