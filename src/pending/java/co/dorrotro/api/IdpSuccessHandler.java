/*
 * Interprets two untyped slots per callback. On a Volley response, they are a context and a
 * two-argument function, passed with the response to Api's daily-gift handler. On a task success,
 * they are a social provider response handler and an IdP response, passed with the result list to
 * SocialProviderResponseHandler.f. Slot types must match the callback in use.
 */
package co.dorrotro.api;

import android.content.Context;

import com.android.volley.Response;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.viewmodel.idp.SocialProviderResponseHandler;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class IdpSuccessHandler implements Response.Listener, OnSuccessListener {
   public final Object first;
   public final Object second;

   public IdpSuccessHandler(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public void onResponse(Object response) {
      Api.onFetchDailyGiftResponse((Context) this.first, (Function2) this.second, response);
   }

   @Override
   public void onSuccess(Object result) {
      IdpResponse idpResponse = (IdpResponse) this.second;
      List list = (List) result;
      SocialProviderResponseHandler.f((SocialProviderResponseHandler) this.first, idpResponse, list);
   }
}
