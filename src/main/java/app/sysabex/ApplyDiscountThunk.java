/*
 * Defers selecting one deal. Invoke hands the stored DiscountModel to the stored TabHandler's
 * selectDeal and returns Unit, matching ApplyDiscountAltThunk and kind 0 of DealActionThunk.
 */
package app.sysabex;

import co.dorrotro.dealdiscounts.TabHandler;
import co.dorrotro.dealdiscounts.model.DiscountModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyDiscountThunk implements Function0 {

    public final TabHandler tabHandler;

    public final DiscountModel discountModel;

    public ApplyDiscountThunk(TabHandler tabHandler, DiscountModel discountModel) {
        this.tabHandler = tabHandler;
        this.discountModel = discountModel;
    }

    @Override
    public final Object invoke() {
        // companion read; the value is unused
        Object companion = TabHandler.Companion;
        this.tabHandler.selectDeal(this.discountModel);
        return Unit.INSTANCE;
    }
}
