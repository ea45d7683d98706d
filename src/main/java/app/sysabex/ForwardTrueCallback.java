/*
 * Adapts a Boolean callback into a no-argument one that always passes true. DealDiscountCallback
 * hands it to TabHandler.refreshDeals, so the original callback hears true whenever it is run.
 */
package app.sysabex;

import co.dorrotro.dealdiscounts.TabHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForwardTrueCallback implements Function0 {

    public final Function1 callback;

    public ForwardTrueCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // companion read; the value is unused
        Object companion = TabHandler.Companion;
        this.callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
