/*
 * Deferred action that clears the deferred link held by the activity's services model when run,
 * but only if it was built with the flag set; otherwise it just returns Unit.
 */
package co.dorrotro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearDeferredLinkAction implements Function0 {
    public final MainActivity activity;
    public final boolean clearLinkOnRun;

    public ClearDeferredLinkAction(boolean flag, MainActivity activity) {
        this.clearLinkOnRun = flag;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        if(clearLinkOnRun) {
            activity.servicesModel.clearDifferedLink();
        }

        return Unit.INSTANCE;
    }
}
