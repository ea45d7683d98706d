/*
 * Turns a Volley response into a two-argument callback. Variant 0 reads a checkout URL from a
 * payment-URL response; any other variant lets FreshChatService handle the response with the
 * callback.
 */
package co.dorrotro.api;

import com.android.volley.Response;

import kotlin.jvm.functions.Function2;

public final class IntSwitchResponder implements Response.Listener {
   // 0 forwards to the Api, anything else to FreshChatService
   public final int variant;
   public final Function2 callback;

   public IntSwitchResponder(int variant, Function2 callback) {
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object response) {
      switch (this.variant) {
         case 0:
            co.dorrotro.pojos.GeneratePaymentUrlResponse bean = (co.dorrotro.pojos.GeneratePaymentUrlResponse) response;
            String checkoutUrl = bean.getData() != null ? bean.getData().getOrderCheckoutUrl() : null;
            // A present URL gives ("OK", url); missing data or a missing URL gives ("Failed to get
            // Checkout URL", null).
            this.callback.invoke(checkoutUrl == null ? "Failed to get Checkout URL" : "OK", checkoutUrl);
            return;
         default:
            FreshChatService.sendTestMessageSucceeded(response, this.callback);
            return;
      }
   }
}
