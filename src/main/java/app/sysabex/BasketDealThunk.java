/*
 * Wraps one of two deferred basket actions in a no-argument Kotlin function, picked by kind. Kind
 * 0 tells a Function1 whether a TabHandler's items list is empty. Any other kind adds a
 * DiscountModel to a BasketFragment's cart through its view model and posts a NetworkObserver to
 * the main thread. A choice-or-discount deal is added only when its discounted products have at
 * least one item ordered.
 */
package app.sysabex;

import app.callbacks.NetworkObserver;

import co.dorrotro.dealdiscounts.TabHandler;
import co.dorrotro.dealdiscounts.model.DiscountModel;
import co.dorrotro.fragments.BasketFragment;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.utils.Worker;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BasketDealThunk implements Function0 {

    /**
     * 0 for the emptiness report and any other value for the cart branch; the types expected in
     * first and second change with it.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public BasketDealThunk(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                ((Function1) first).invoke(Boolean.valueOf(((TabHandler) second).items.isEmpty()));
                return Unit.INSTANCE;
            default:
                DiscountModel discountModel = (DiscountModel) first;
                if (!discountModel.isChoiceOrDiscount()) {
                    BasketFragment basketFragment = (BasketFragment) second;
                    basketFragment.viewModel.addDealToCart(discountModel, true, true);
                    Worker worker = basketFragment.worker;
                    // When worker is null the deal is still added, but no main-thread task is
                    // posted.
                    if (worker != null) {
                        worker.executeInMainThread(new NetworkObserver(1));
                    }
                } else {
                    // Sums itemsOrdered over every discounted product. For example, quantities 0,
                    // 2 and 1 give 3, so the deal is added. All zeros, or an empty list, give 0,
                    // and nothing happens.
                    Iterator it = discountModel.discountedProducts.iterator();
                    int count = 0;
                    while (it.hasNext()) {
                        count += ((MenuItemObject) it.next()).itemsOrdered;
                    }
                    if (count > 0) {
                        BasketFragment basketFragment = (BasketFragment) second;
                        basketFragment.viewModel.addDealToCart(discountModel, true, true);
                        Worker worker = basketFragment.worker;
                        if (worker != null) {
                            worker.executeInMainThread(new NetworkObserver(1));
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
