/*
 * Deferred action picked by a type code. Type 0 checks the basket while holding its cart lock;
 * when the cart has no breast cancer item and a worker exists, it queues the breast cancer dialog
 * on the main thread. Any other type reports a timer's elapsed seconds to the timer's listener as
 * a Float.
 */
package co.dorrotro.fragments;

import co.dorrotro.utils.Worker;
import co.dorrotro.voicenote.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredActionFunction implements Function0 {
    public final Object target;
    public final int type;

    public DeferredActionFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Worker worker;
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                BasketFragment basketFragment = (BasketFragment) obj;
                // The cart check runs while cartLock is held, so other holders of that lock can't
                // change it mid-check; the dialog is only queued here, not shown under the lock.
                synchronized (basketFragment.cartLock) {
                    if (!basketFragment.cartHelper.hasBreastCancerItemInTheCart() && (worker = basketFragment.worker) != null) {
                        worker.executeInMainThread(new BreastCancerDialogShower(basketFragment));
                    }
                }
                return Unit.INSTANCE;
            default:
                Timer timer = (Timer) obj;
                ((Function1) timer.getListener()).invoke(Float.valueOf((float) timer.getElapsedSeconds().get()));
                return Unit.INSTANCE;
        }
    }
}
