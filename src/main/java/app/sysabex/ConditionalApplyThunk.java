/*
 * Does the same gated cart add as ConditionalApplyCallback, without taking an answer. Invoke adds
 * the stored DiscountModel to the TabHandler's cart, with false as the second argument, only when
 * enabled is true. Otherwise it does nothing but return Unit.
 */
package app.sysabex;

import co.dorrotro.dealdiscounts.TabHandler;
import co.dorrotro.dealdiscounts.model.DiscountModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalApplyThunk implements Function0 {

    public final boolean enabled;

    public final TabHandler tabHandler;

    public final DiscountModel discountModel;

    public ConditionalApplyThunk(boolean z, TabHandler tabHandler, DiscountModel discountModel) {
        this.enabled = z;
        this.tabHandler = tabHandler;
        this.discountModel = discountModel;
    }

    @Override
    public final Object invoke() {
        // companion read; the value is unused
        Object companion = TabHandler.Companion;
        if (this.enabled) {
            this.tabHandler.addDealToCart(this.discountModel, false);
        }
        return Unit.INSTANCE;
    }
}
