/*
 * Boolean callback for the order details screen that starts payment of the order when the result
 * is true; a false result returns Unit and does nothing else.
 */
package co.dorrotro.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutBooleanCallback implements Function1 {
    public final OrderDetailsFragment fragment;

    public CheckoutBooleanCallback(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        org.joda.time.format.DateTimeFormatter format = OrderDetailsFragment.DAY_OF_WEEK_FORMAT;
        if (bool.booleanValue()) {
            this.fragment.payOrder();
        }
        return Unit.INSTANCE;
    }
}
