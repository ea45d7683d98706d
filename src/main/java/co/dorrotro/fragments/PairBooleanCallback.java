/*
 * Callback that takes a Pair whose first element is a Boolean. When that element is true, the
 * order details fragment reloads its order by uid; the second element is never read.
 */
package co.dorrotro.fragments;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairBooleanCallback implements Function1 {
    public final OrderDetailsFragment fragment;

    public PairBooleanCallback(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        org.joda.time.format.DateTimeFormatter format = OrderDetailsFragment.DAY_OF_WEEK_FORMAT;
        if (((Boolean) pair.getFirst()).booleanValue()) {
            OrderDetailsFragment orderDetailsFragment = this.fragment;
            // The uid is read from the fragment when the callback runs, so the reload targets the
            // order currently held by the fragment.
            orderDetailsFragment.fetchOrder(orderDetailsFragment.getOrderUid());
        }
        return Unit.INSTANCE;
    }
}
