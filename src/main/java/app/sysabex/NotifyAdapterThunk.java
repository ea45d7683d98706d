/*
 * Tells the TabHandler's deal adapter that its whole data set changed. Only after that does it run
 * the given DialogDismissThunk, which closes its dialog and fires that dialog's follow-up.
 */
package app.sysabex;

import co.dorrotro.dealdiscounts.TabHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyAdapterThunk implements Function0 {

    public final TabHandler tabHandler;

    public final DialogDismissThunk onDone;

    public NotifyAdapterThunk(TabHandler tabHandler, DialogDismissThunk dialogDismissThunk) {
        this.tabHandler = tabHandler;
        this.onDone = dialogDismissThunk;
    }

    @Override
    public final Object invoke() {

        this.tabHandler.dealAdapter.notifyDataSetChanged();
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
