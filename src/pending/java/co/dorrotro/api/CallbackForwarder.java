/*
 * Forwards Volley responses to Api with the target as a one-argument function, whatever the
 * variant, and forwards task successes according to the variant.
 */
package co.dorrotro.api;

import rx.Emitter;

import co.dorrotro.fragments.HomeStateHandler;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class CallbackForwarder implements Response.Listener, OnSuccessListener {
   // picks the callback that onSuccess forwards to
   public final int variant;
   public final Object target;

   public CallbackForwarder(Object target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public void onResponse(Object response) {
      Api.onDialogTruncateForSmsResponse(response, (Function1) this.target);
   }

   @Override
   public void onSuccess(Object result) {
      switch (this.variant) {
         // Variant 1 hands the result to a home-state handler; every other value treats the target
         // as an emitter.
         case 1:
            ((HomeStateHandler) this.target).invoke(result);
            return;
         default:
            Emitter emitter = (Emitter) this.target;
            // Success is emitted before completion, so the single result reaches subscribers
            // before the stream ends.
            emitter.onSuccess(result);
            emitter.onComplete();
            return;
      }
   }
}
