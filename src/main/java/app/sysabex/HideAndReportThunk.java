/*
 * Permanently dismisses a WorkerDialog, then tells a ConfirmCallback2 that the answer is false.
 * Because of this order, the callback always runs with the dialog already closed.
 */
package app.sysabex;

import co.dorrotro.dealdiscounts.TabHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideAndReportThunk implements Function0 {

    public final WorkerDialog dialog;

    public final ConfirmCallback2 callback;

    public HideAndReportThunk(WorkerDialog workerDialog, ConfirmCallback2 confirmCallback2) {
        this.dialog = workerDialog;
        this.callback = confirmCallback2;
    }

    @Override
    public final Object invoke() {
        // companion read; the value is unused
        Object companion = TabHandler.Companion;
        this.dialog.dismissPermanently();
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
