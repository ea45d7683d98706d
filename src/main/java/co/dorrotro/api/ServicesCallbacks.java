/*
 * Routes a request error to FreshChatService with the target as a one-argument callback. Routes a
 * full-name dialog submission to ServicesModel with the target as the model. The target's type
 * must match whichever interface the instance is registered as.
 */
package co.dorrotro.api;

import co.dorrotro.libs.alertdialog.FullNameDialog;
import co.dorrotro.ui.model.ServicesModel;

import kotlin.jvm.functions.Function1;

import network.ApiRequest;
import network.ChatMessageWrapper;

public final class ServicesCallbacks implements ApiRequest.DialogCallback, FullNameDialog.NameSubmitListener {
   public final Object target;

   public ServicesCallbacks(Object target) {
      this.target = target;
   }

   @Override
   public void onError(ChatMessageWrapper error) {
      FreshChatService.resolveConversationFailed((Function1) this.target, error);
   }

   @Override
   public void onClick(String text) {
      ServicesModel.onFullNameEntered((ServicesModel) this.target, text);
   }
}
