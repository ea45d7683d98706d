/*
 * Adapts one target to four callback interfaces, casting it per method. Request errors use it as a
 * two-argument function passed to Api, and triggered in-app messages as a message display
 * controller. Item selection uses it as a section observer, and graph responses as a Facebook
 * context-choose dialog. The target's type must match the interface in use.
 */
package co.dorrotro.api;

import campaign.DisplayCallbacks;
import campaign.DisplayCallbacksFactory;

import co.dorrotro.fragments.ProductSectionFragment$SectionObserver;

import com.facebook.GraphResponse;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;

import app.home.ItemSelectionCallback;

import io.reactivex.functions.Consumer;

import inapp.TriggeredMessage;

import kotlin.jvm.functions.Function2;

import messagedisplay.MessageDisplayController;

import network.ApiRequest;
import network.ChatMessageWrapper;

public final class DaemonCallbacks implements ApiRequest.DialogCallback, ItemSelectionCallback, DaemonRequest.Callback, Consumer {
   public final Object target;

   public DaemonCallbacks(Object target) {
      this.target = target;
   }

   @Override
   public void onError(ChatMessageWrapper error) {
      Api.onRequestError((Function2) this.target, error);
   }

   @Override
   public void accept(Object value) {
      TriggeredMessage triggered = (TriggeredMessage) value;
      MessageDisplayController controller = (MessageDisplayController) this.target;
      com.firebase.ui.auth.data.remote.e_2 display = controller.display;
      // Without a display set on the controller, the triggered message is dropped silently.
      if (display != null) {
         DisplayCallbacksFactory factory = controller.callbacksFactory;
         String triggeringEvent = triggered.triggeringEvent;
         // Each message gets fresh display callbacks built from the factory's shared services plus
         // that message and its triggering event.
         display.displayMessage(triggered.message, new DisplayCallbacks(factory.impressionStorage, factory.clock, factory.schedulers, factory.rateLimiter, factory.campaignCache, factory.rateLimit, factory.metricsLogger, triggered.message, triggeringEvent));
      }
   }

   @Override
   public void onItemSelected(Object item) {
      ((ProductSectionFragment$SectionObserver) this.target).this$0.adapter.notifyDataSetChanged();
   }

   @Override
   public void onCompleted(GraphResponse response) {
      ContextChooseDialog.a((ContextChooseDialog) this.target, response);
   }
}
