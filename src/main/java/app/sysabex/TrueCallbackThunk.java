/*
 * Runs a ConditionalApplyCallback with true, so its deal is added to the cart whenever that
 * callback's enabled flag is set.
 */
package app.sysabex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrueCallbackThunk implements Function0 {

    public final ConditionalApplyCallback callback;

    public TrueCallbackThunk(ConditionalApplyCallback conditionalApplyCallback) {
        this.callback = conditionalApplyCallback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
