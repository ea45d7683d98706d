/*
 * Wraps one of two deferred calls in a no-argument Kotlin function, picked by the kind given at
 * construction. Kind 0 treats function as a TabHandler and adds the stored DiscountModel to its
 * cart with false. Any other kind passes function and a File to Api.handleFile and returns that
 * result.
 */
package app.sysabex;

import co.dorrotro.api.Api;
import co.dorrotro.dealdiscounts.TabHandler;
import co.dorrotro.dealdiscounts.model.DiscountModel;

import java.io.File;
import java.io.Serializable;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ApiThunk implements Function0 {

    /**
     * 0 selects the cart call and any other value selects the file call; the casts in invoke throw
     * ClassCastException if function and value don't fit the chosen branch.
     */
    public final int kind;

    public final Function function;

    public final Serializable value;

    public ApiThunk(Function function, Serializable serializable, int i) {
        this.kind = i;
        this.function = function;
        this.value = serializable;
    }

    @Override
    public final Object invoke() {
        Serializable value = this.value;
        Function function = this.function;

        switch (kind) {
            case 0:
                // companion read; the value is unused
                Object companion = TabHandler.Companion;
                ((TabHandler) function).addDealToCart((DiscountModel) value, false);
                return Unit.INSTANCE;
            default:
                return Api.handleFile((Function2) function, (File) value);
        }
    }
}
