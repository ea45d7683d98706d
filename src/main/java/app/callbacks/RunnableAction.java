package app.callbacks;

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
                createEddressActivity.binding.clearSearch.setVisibility(8);
                createEddressActivity.binding.animationLayout.setVisibility(0);
                return;
            default:
                ServicesModel.notifyConsumer((BiConsumer) target);
                return;
        }
    }
}
