/*
 * Deferred action that finishes the captured payment gateway activity when invoked. Unlike
 * FinishOrInvokeAction, it takes no kind and has only this one behaviour.
 */
package co.dorrotro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishPaymentActivityAction implements Function0 {
    public FinishPaymentActivityAction(AreebaPaymentGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }

    public final AreebaPaymentGatewayActivity activity;
}
