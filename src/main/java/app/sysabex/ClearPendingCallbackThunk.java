/*
 * When invoked, answers a RemoveDealDialog's pending DealDiscountCallback with false, and that
 * callback then starts a deal refresh. If the dialog has no callback set, it only returns Unit.
 */
package app.sysabex;

import co.dorrotro.dealdiscounts.TabHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearPendingCallbackThunk implements Function0 {

    public final TabHandler.RemoveDealDialog dialog;

    public ClearPendingCallbackThunk(TabHandler.RemoveDealDialog removeDealDialog) {
        this.dialog = removeDealDialog;
    }

    @Override
    public final Object invoke() {

        DealDiscountCallback callback = this.dialog.callback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
