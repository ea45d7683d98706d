/*
 * Interprets four untyped slots differently per callback. On a task failure, the slots are an
 * email provider response handler, an auth operation manager and two strings, passed with the
 * exception to EmailProviderResponseHandler.c. On a Volley response, they are a worker, a message
 * dialog, a three-argument function and the Api, passed with the response to Api. An instance
 * built for one callback throws ClassCastException if the other one fires.
 */
package co.dorrotro.api;

import co.dorrotro.utils.Worker;

import com.android.volley.Response;
import com.firebase.ui.auth.util.data.AuthOperationManager;
import com.firebase.ui.auth.viewmodel.email.EmailProviderResponseHandler;
import com.google.android.gms.tasks.OnFailureListener;

import app.home.MessageDialog;

import kotlin.jvm.functions.Function3;

public final class FailureAndResponseHandler implements Response.Listener, OnFailureListener {
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public FailureAndResponseHandler(Object first, Object second, Object third, Object fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public void onFailure(Exception e) {
      AuthOperationManager manager = (AuthOperationManager) this.second;
      EmailProviderResponseHandler.c((EmailProviderResponseHandler) this.first, manager, (String) this.third, (String) this.fourth, e);
   }

   @Override
   public void onResponse(Object response) {
      Function3 callback = (Function3) this.third;
      Api api = (Api) this.fourth;
      Api.onFetchCampaignConsentStatusResponse((Worker) this.first, (MessageDialog) this.second, callback, api, response);
   }
}
