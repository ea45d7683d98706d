/*
 * Interprets two untyped slots per callback. A task completion hands the first slot, an Intent and
 * the task to k_2.b. A Volley response passes the Api and a one-argument function to Api's
 * task-details handler. An Rx action stores the second slot as the campaign holder's response.
 */
package co.dorrotro.api;

import android.content.Intent;

import campaign.CampaignHolder;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function1;

import proto.CampaignResponseProto;

public final class ResponseTaskHandler implements Response.Listener, OnCompleteListener, Action {
   public final Object first;
   public final Object second;

   public ResponseTaskHandler(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public void onComplete(Task task) {
      com.google.firebase.messaging.k_2.b((com.google.firebase.messaging.k_2) this.first, (Intent) this.second, task);
   }

   @Override
   public void onResponse(Object response) {
      Api.onFetchUserTaskDetailsResponse((Api) this.first, (Function1) this.second, response);
   }

   @Override
   public void run() {
      ((CampaignHolder) this.first).response = (CampaignResponseProto) this.second;
   }
}
