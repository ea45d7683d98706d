/*
 * Takes a Boolean answer and adds the stored deal to the TabHandler's cart, with false as the
 * second argument, only when the answer is true and enabled is set. Every other combination only
 * returns Unit. TrueCallbackThunk feeds it true and ClearPendingThunk feeds it false.
 */
package app.sysabex;

import co.dorrotro.dealdiscounts.TabHandler;
import co.dorrotro.dealdiscounts.model.DiscountModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalApplyCallback implements Function1 {

    public final boolean enabled;

    public final TabHandler tabHandler;

    public final DiscountModel discountModel;

    public ConditionalApplyCallback(boolean z, TabHandler tabHandler, DiscountModel discountModel) {
        this.enabled = z;
        this.tabHandler = tabHandler;
        this.discountModel = discountModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException if the argument is null rather than a Boolean.
        boolean value = (Boolean) obj;
        // companion read; the value is unused
        Object companion = TabHandler.Companion;
        if (value) {
            if (this.enabled) {
                this.tabHandler.addDealToCart(this.discountModel, false);
            }
        }
        return Unit.INSTANCE;
    }
}
