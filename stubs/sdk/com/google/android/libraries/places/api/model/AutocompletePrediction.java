// Stand-in for Google Places' AutocompletePrediction (places is not usable: needs Compose and a newer Kotlin): a predicted place's id, primary and secondary text.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /** The place's id, to fetch it with. */
    public String getPlaceId() {
        return placeId;
    }

    /** The main text (e.g. the place's name), with style applied over all of it when given. */
    public SpannableString getPrimaryText(CharacterStyle style) {
        return styled(primaryText, style);
    }

    /** The secondary text (e.g. the address), with style applied over all of it when given. */
    public SpannableString getSecondaryText(CharacterStyle style) {
        return styled(secondaryText, style);
    }

    private static SpannableString styled(String text, CharacterStyle style) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (style != null) {
            // This stub styles the whole text, whereas Places styles only the parts that match the
            // query.
            spannable.setSpan(CharacterStyle.wrap(style), 0, spannable.length(), 0);
        }
        return spannable;
    }
}
