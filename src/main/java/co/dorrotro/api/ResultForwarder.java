/*
 * Reports a request error to a two-argument callback as a false flag together with the error
 * object.
 */
package co.dorrotro.api;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import network.ApiRequest;
import network.ChatMessageWrapper;

public final class ResultForwarder implements ApiRequest.DialogCallback {
   public final Function2 callback;
   public final Context context;

   public ResultForwarder(Context context, Function2 callback) {
      this.callback = callback;
      this.context = context;
   }

   @Override
   public final void onError(ChatMessageWrapper error) {
      // Boolean.FALSE marks the call as failed, so the callback can branch on its first argument.
      this.callback.invoke(Boolean.FALSE, error);
   }
}
