/*
 * Boolean result callback with two behaviours picked by the type code. Type 0 forwards the result
 * to a checkout selection callback. Any other type finishes a page load: on true it hides progress
 * and attaches the fragment's adapter to its grid, and on false it shows an error.
 */
package co.dorrotro.fragments;

import co.dorrotro.utils.Utilities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanResultFunction implements Function1 {
    public final Object target;
    public final int type;

    public BooleanResultFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // getClass() throws NullPointerException on a null result, so nothing is forwarded
                // in that case.
                obj.getClass();
                ((CheckoutSelectionCallback) obj2).invoke((Boolean) obj);
                break;
            default:
                if (((Boolean) obj).booleanValue()) {
                    Utilities.hideProgress();
                    PageObjectFragment pageObjectFragment = (PageObjectFragment) obj2;
                    // The adapter is attached only on a successful result, so a failed load leaves
                    // the grid without this adapter.
                    pageObjectFragment.getBinding().recyclerGridView.setAdapter(pageObjectFragment.adapter);
                    break;
                } else {
                    Utilities.showError();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
