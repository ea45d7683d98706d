/*
 * Supplier picked by type. Type 0 builds a tip option adapter from the checkout fragment's tip
 * options. Type 1 sets the main activity's flag to false and sends the navigation bar home. Any
 * other type returns the held reflection Type.
 */
package co.dorrotro.fragments;

import co.dorrotro.MainActivity;
import co.dorrotro.ui.components.NavigationBar;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tips.TipOptionAdapter;

public final class SupplierFunction implements Function0 {
    public final Object target;
    public final int type;

    public SupplierFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                CheckoutFragment checkoutFragment = (CheckoutFragment) this.target;
                return new TipOptionAdapter((MainActivity) checkoutFragment.getActivity(), checkoutFragment.tipOptions, new CheckoutCallbackHandler(checkoutFragment, 0));
            case 1:
                // postValue delivers the value on the main thread later, so observers may see
                // false only after goHome has started.
                MainActivity.Companion.getFlagLiveData().postValue(Boolean.FALSE);
                ((NavigationBar) this.target).goHome();
                return Unit.INSTANCE;
            default:
                return (Type) this.target;
        }
    }
}
