/*
 * Runs the wrapped no-argument callback after a true answer. First it refreshes the
 * DealDiscountFragment if refreshOnResume is set, then it clears the shared static
 * MyAppCompatActivity.pendingAction. A false answer changes nothing.
 */
package app.sysabex;

import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.dealdiscounts.DealDiscountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmCallback implements Function1 {

    public final DealDiscountFragment activity;

    public final Function0 callback;

    public ConfirmCallback(
            DealDiscountFragment activity,
            Function0 callback
    ) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {

        if ((Boolean) o) {
            if (activity.refreshOnResume) {
                activity.refresh();
            }
            // Cleared before the callback runs, so a pending action the callback sets is not wiped
            // afterwards.
            MyAppCompatActivity.pendingAction = null;
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
