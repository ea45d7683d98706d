/*
 * When invoked, answers a DealConfirmDialog's pending ConditionalApplyCallback with false, so that
 * callback skips adding its deal to the cart. A null callback is skipped and only Unit is
 * returned.
 */
package app.sysabex;

import co.dorrotro.dealdiscounts.TabHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearPendingThunk implements Function0 {

    public final TabHandler.DealConfirmDialog dialog;

    public ClearPendingThunk(TabHandler.DealConfirmDialog dealConfirmDialog) {
        this.dialog = dealConfirmDialog;
    }

    @Override
    public final Object invoke() {

        ConditionalApplyCallback callback = this.dialog.callback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
