/*
 * Closes one of two dialog kinds, then runs the caller's follow-up callback. Kind 0 permanently
 * dismisses a WorkerDialog. Any other kind hides a GiftGameDialog and re-enables its primary view
 * and its nine gift views, skipping any that are null. NotifyAdapterThunk runs an instance of this
 * after refreshing its deal adapter.
 */
package app.sysabex;

import giftgame.GiftGameDialog;

import android.view.View;

import co.dorrotro.dealdiscounts.TabHandler;
import co.dorrotro.libs.alertdialog.BaseDialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissThunk implements Function0 {

    /**
     * 0 takes the WorkerDialog path and any other value the GiftGameDialog path; dialog is cast to
     * match, so the wrong pairing throws ClassCastException.
     */
    public final int kind;

    public final BaseDialog2 dialog;

    public final Function0 callback;

    public DialogDismissThunk(BaseDialog2 baseDialog2, Function0 function0, int i) {
        this.kind = i;
        this.dialog = baseDialog2;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        Function0 callback = this.callback;
        BaseDialog2 dialog = this.dialog;

        switch (kind) {
            case 0:
                {
                    // companion read; the value is unused
                    Object companion = TabHandler.Companion;
                    ((WorkerDialog) dialog).dismissPermanently();
                    // The callback runs only after the dismissal, so it finds the dialog already
                    // gone.
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            default:
                GiftGameDialog giftGameDialog = (GiftGameDialog) dialog;
                giftGameDialog.hide();
                View view = giftGameDialog.primaryView;
                // Each view field may be null and is then skipped; the remaining views and the
                // callback still run.
                if (view != null) {
                    view.setEnabled(true);
                }
                View view2 = giftGameDialog.giftView1;
                if (view2 != null) {
                    view2.setEnabled(true);
                }
                View view3 = giftGameDialog.giftView2;
                if (view3 != null) {
                    view3.setEnabled(true);
                }
                View view4 = giftGameDialog.giftView3;
                if (view4 != null) {
                    view4.setEnabled(true);
                }
                View view5 = giftGameDialog.giftView4;
                if (view5 != null) {
                    view5.setEnabled(true);
                }
                View view6 = giftGameDialog.giftView5;
                if (view6 != null) {
                    view6.setEnabled(true);
                }
                View view7 = giftGameDialog.giftView6;
                if (view7 != null) {
                    view7.setEnabled(true);
                }
                View view8 = giftGameDialog.giftView7;
                if (view8 != null) {
                    view8.setEnabled(true);
                }
                View view9 = giftGameDialog.giftView8;
                if (view9 != null) {
                    view9.setEnabled(true);
                }
                View view10 = giftGameDialog.giftView9;
                if (view10 != null) {
                    view10.setEnabled(true);
                }
                // Runs only after every non-null view is enabled again, so the follow-up sees the
                // dialog hidden and its views accepting input.
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
