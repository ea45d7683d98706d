/*
 * Holds two unrelated helpers. One completes a CompletableFuture with a Graph API response. The
 * other parses HTML in compact mode, which separates block elements with single line breaks.
 */
package co.dorrotro.utils;

import android.text.Html;
import android.text.Spanned;

import com.facebook.GraphResponse;

import java.util.concurrent.CompletableFuture;

public final class HtmlFutureUtils {
    
    public static void completeFuture(CompletableFuture completableFuture, GraphResponse graphResponse) {
        completableFuture.complete(graphResponse);
    }
    
    public static Spanned fromHtmlText(final String text) {
        Spanned html = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        return html;
    }
}
