/*
 * Holds one of three deferred UI actions in a no-argument Kotlin function, picked by kind. Kind 0
 * looks up a deal by the given string in a TabHandler. It posts a TabHandlerTask to the main
 * thread only when the lookup yields a tab, a header position and product ranges. Kind 1 clears a
 * BasketFragment's in-progress flag and queues a RemoveDealTask for the given removal event. Any
 * other kind tags an image view with 1 and schedules a DialogAction on a GiftGameDialog.
 */
package app.sysabex;

import app.callbacks.TabHandlerTask;
import giftgame.GiftGameDialog;
import app.tasks.DialogAction;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import co.dorrotro.dealdiscounts.TabHandler;
import co.dorrotro.fragments.BasketFragment;
import co.dorrotro.fragments.RemoveDealTask;
import co.dorrotro.ui.model.EventManager;
import co.dorrotro.utils.Worker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewActionThunk implements Function0 {

    public final int kind;

    public final Object first;

    public final Object second;

    public ViewActionThunk(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                {
                    // companion read; the value is unused
                    Object companion = TabHandler.Companion;
                    TabHandler tabHandler = (TabHandler) first;
                    TabHandler.DealPosition dealPosition = tabHandler.findDealIndexes((String) second);
                    int dealTabPosition = dealPosition.dealTabPosition;
                    // Both positions must be at least 0 and the ranges non-null. For example, tab
                    // 2 with header -1 posts nothing.
                    if (dealTabPosition > -1
                            && dealPosition.dealRecyclerViewHeaderPosition > -1
                            && dealPosition.dealProductIndexRanges != null) {
                        Worker worker = tabHandler.worker;
                        if (worker != null) {
                            worker.executeInMainThread(new TabHandlerTask(tabHandler, 1));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BasketFragment basketFragment = (BasketFragment) first;
                    // The flag is cleared before the removal is queued, and it is cleared even
                    // when worker is null and nothing is queued.
                    basketFragment.inProgress.set(false);
                    Worker worker = basketFragment.worker;
                    if (worker != null) {
                        worker.execute(new RemoveDealTask(
                                (EventManager.RemoveDealFromCartAndUpdateIt) second, basketFragment));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    View view = (AppCompatImageView) first;
                    GiftGameDialog giftGameDialog = (GiftGameDialog) second;
                    // The view may be null; the dialog action is scheduled either way.
                    if (view != null) {
                        view.setTag(Integer.valueOf(1));
                    }
                    GiftGameDialog.schedule(giftGameDialog, new DialogAction(giftGameDialog, 2));
                    return Unit.INSTANCE;
                }
        }
    }
}
