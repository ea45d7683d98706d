/*
 * Invoked as a no-argument action, it skips work when the cart is empty. Otherwise it snapshots
 * whether the basket-value deal is already in the cart, then hands a BasketPriceUpdater carrying
 * that flag and the constructor's deal data to the worker's executeInMainThread.
 */
package co.dorrotro.fragments

import android.text.style.ForegroundColorSpan
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.utils.Worker
import kotlin.jvm.internal.Ref

class BasketDealAction(
    val fragment: BasketFragment,
    val worker: Worker,
    val dealEnabled: Boolean,
    val dealPriceString: java.util.concurrent.atomic.AtomicReference<CharSequence?>,
    val dealModel: DiscountModel,
    val priceStringColor: ForegroundColorSpan
) : Function0<Unit> {
    public override fun invoke() {
        // An empty cart has nothing to reprice.
        if (fragment.servicesModel.cart.isEmpty()) {
            return
        }
        val basketValueDealAddedToCart = fragment.servicesModel.isBasketValueDealAddedToCart()
        val runnable = BasketPriceUpdater(
            dealEnabled,
            basketValueDealAddedToCart,
            dealPriceString, dealModel,
            fragment,
            priceStringColor
        )
        worker.executeInMainThread(
            runnable
        )
    }
}
