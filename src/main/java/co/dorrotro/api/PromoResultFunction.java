/*
 * Defers one of two actions until invoked. Variant 0 passes the stored promo result bean to the
 * stored one-argument function and returns that function's result. Any other variant dispatches a
 * MultiActionCallback built from the stored string to the gift game state's dispatcher and returns
 * Unit. Both fields are cast according to the variant, so their types must match it.
 */
package co.dorrotro.api;

import co.dorrotro.fragments.MultiActionCallback;
import co.dorrotro.pojos.services.PromoResultBean;

import giftgame.GiftGameState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PromoResultFunction implements Function0 {
   // 0 reports a promo result, anything else dispatches a game action
   public final int variant;
   public final Object first;
   public final Object second;

   public PromoResultFunction(int variant, Object first, Object second) {
      this.variant = variant;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return ((Function1) this.first).invoke((PromoResultBean) this.second);
         default:
            ((GiftGameState) this.first).getDispatcher().dispatch(new MultiActionCallback((String) this.second, 3));
            return Unit.INSTANCE;
      }
   }
}
