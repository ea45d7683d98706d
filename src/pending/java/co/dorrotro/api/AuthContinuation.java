/*
 * Adapts one target to four callback interfaces, casting it per method. Request errors use it as a
 * two-argument function handed to FreshChatService, Rx errors as an impression store, and Volley
 * responses as a one-argument function handed to Api. A sign-out continuation uses it as an AuthUI
 * instance. The target's type must match the interface the instance is registered as.
 */
package co.dorrotro.api;

import campaign.ImpressionStorage;

import com.android.volley.Response;
import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import proto.ImpressionList;

import network.ApiRequest;
import network.ChatMessageWrapper;

import rx.OptionalSource;

public final class AuthContinuation implements Response.Listener, ApiRequest.DialogCallback, Continuation, Consumer {
   public final Object target;

   public AuthContinuation(Object target) {
      this.target = target;
   }

   @Override
   public void onError(ChatMessageWrapper error) {
      FreshChatService.onGetUserByIdError((Function2) this.target, error);
   }

   @Override
   public void accept(Object error) {
      // The error value passed to accept is not inspected.
      ImpressionStorage storage = (ImpressionStorage) this.target;
      // on error the cached impressions fall back to an empty source
      storage.cachedImpressions = (OptionalSource<ImpressionList>) (OptionalSource) io.reactivex.internal.operators.maybe.b_2.a;
   }

   @Override
   public void onResponse(Object response) {
      Api.onReportWebViewEventResponse(response, (Function1) this.target);
   }

   @Override
   public Object then(Task task) {
      // The continuation's result is whatever completeSignOut returns for the finished task.
      return AuthUI.completeSignOut((AuthUI) this.target, task);
   }
}
