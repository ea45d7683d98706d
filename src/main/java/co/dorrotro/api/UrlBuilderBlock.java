/*
 * Copies a Ktor URL into a request builder and then applies a configuration block. A failed
 * win-and-gifts fetch is logged to the crash reporter with the error's description and message.
 */
package co.dorrotro.api;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.URLUtilsKt;
import io.ktor.http.Url;

import kotlin.jvm.functions.Function1;

import network.ApiRequest;
import network.ChatMessageWrapper;

public final class UrlBuilderBlock implements ApiRequest.DialogCallback {
   public static void applyUrl(HttpRequestBuilder builder, Url url, Function1 block, HttpRequestBuilder blockTarget) {
      URLUtilsKt.takeFrom(builder.getUrl(), url);
      // Because the block runs after takeFrom, it can override URL parts taken from url.
      block.invoke(blockTarget);
   }

   @Override
   public void onError(ChatMessageWrapper error) {
      co.dorrotro.CrashReporter.INSTANCE.logMessage("Failed to fetch dorrotro win and gifts data", new kotlin.Pair("Success", "false"), "serverError-->" + error.description + " | " + error.message);
   }
}
