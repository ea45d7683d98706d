/*
 * Turns a Boolean answer into a follow-up for the wrapped callback. True is forwarded at once as
 * false. False asks the TabHandler to refresh deals and hands it a ForwardTrueCallback, which
 * calls the wrapped callback with true whenever it runs.
 */
package app.sysabex;

import co.dorrotro.dealdiscounts.TabHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DealDiscountCallback implements Function1 {

    public final TabHandler tabHandler;

    public final Function1 callback;

    public DealDiscountCallback(TabHandler tabHandler, Function1 callback) {
        this.tabHandler = tabHandler;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean value = (Boolean) obj;
        // companion read; the value is unused
        Object companion = TabHandler.Companion;
        Function1 callback = this.callback;
        if (!value) {
            ForwardTrueCallback forwardTrueCallback = new ForwardTrueCallback(callback);
            this.tabHandler.refreshDeals(true, forwardTrueCallback);
        } else {
            // The answer is inverted here: a true input reaches the wrapped callback as false.
            callback.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
