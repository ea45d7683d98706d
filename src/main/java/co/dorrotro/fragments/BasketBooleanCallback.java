/*
 * Kotlin one-argument callback that, when the result is true, asks the basket fragment to apply
 * the basket value deal with false and true; a false result only returns Unit.
 */
package co.dorrotro.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BasketBooleanCallback implements Function1 {
    public final BasketFragment fragment;

    public BasketBooleanCallback(BasketFragment basketFragment) {
        this.fragment = basketFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.fragment.applyBasketValueDeal(false, true);
        }
        return Unit.INSTANCE;
    }
}
