/*
 * Runs one of two actions chosen by kind. Kind 0 hides the clear-search button and shows the
 * animation layout on the address screen. Any other kind hands the target consumer to
 * ServicesModel.notifyConsumer.
 */
package app.callbacks;

import android.view.View;
import co.dorrotro.activities.CreateEddressActivity;
import co.dorrotro.ui.model.ServicesModel;

import java.util.function.BiConsumer;

public final class RunnableAction implements Runnable {
    public final Object target;
    public final int kind;

    public RunnableAction(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CreateEddressActivity createEddressActivity = (CreateEddressActivity) target;
                // Views are changed directly here, so this branch must run on the UI thread.
                createEddressActivity.binding.clearSearch.setVisibility(View.GONE);
                createEddressActivity.binding.animationLayout.setVisibility(View.VISIBLE);
                return;
            default:
                ServicesModel.notifyConsumer((BiConsumer) target);
                return;
        }
    }
}
