/*
 * Boolean callback that does not use its argument's value. If the event has a double-end callback,
 * it calls it with an empty no-op function and the flag fixed at construction.
 */
package co.dorrotro.fragments;

import co.dorrotro.ui.model.EventManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DoubleEndCallbackInvoker implements Function1 {
    public final EventManager.CallBackEvent event;
    public final boolean flag;

    public DoubleEndCallbackInvoker(EventManager.CallBackEvent callBackEvent, boolean flag) {
        this.event = callBackEvent;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        Function2 doubleEndCallback = this.event.getDoubleEndCallback();
        // When the event has no double-end callback the call is skipped; the method returns Unit
        // either way.
        if (doubleEndCallback != null) {
            doubleEndCallback.invoke(new EmptyUnitFunction1(), Boolean.valueOf(this.flag));
        }
        return Unit.INSTANCE;
    }
}
