/*
 * Forwards a text-dialog submission to the checkout fragment's promo-code validation. Passes an
 * exchange-rate response to a one-argument callback after attaching an LBP base currency built
 * from the response's own exchange rate.
 */
package co.dorrotro.api;

import co.dorrotro.fragments.CheckoutFragment;
import co.dorrotro.libs.alertdialog.TextInputDialog;

import com.android.volley.Response;

import kotlin.jvm.functions.Function1;

public final class ViewCallbacks implements Response.Listener, TextInputDialog.TextSubmitListener {
   public final Object target;

   public ViewCallbacks(Object target) {
      this.target = target;
   }

   @Override
   public void onClick(String text) {
      ((CheckoutFragment) this.target).validatePromoCode(text);
   }

   // The Facebook profile-picture case is left out: it calls Facebook SDK internals (not in the build).

   @Override
   public void onResponse(Object response) {
      currency.ExchangeResponse rate = (currency.ExchangeResponse) response;
      // The callback still runs when the response or its data is null, and receives it unmodified.
      if (rate != null && rate.getData() != null) {
         rate.getData().setBaseCurrency(new co.dorrotro.dualCurrency.BaseCurrency("LBP", "LBP", rate.getData().getExchangeRate(), "LBP", true));
      }
      ((Function1) this.target).invoke(rate);
   }
}
