package app.callbacks;

import android.view.View;
import co.dorrotro.activities.CreateEddressActivity;

/** The place search has ended (results or failure): the searching animation gives way to the clear button. */
public final class ReorderTask implements Runnable {
    public final Object target;
    public final int kind;

    public ReorderTask(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void run() {
        // Target must be a CreateEddressActivity; any other object throws ClassCastException when
        // this runs.
        CreateEddressActivity createEddressActivity = (CreateEddressActivity) target;
        // Both changes happen together, so the animation and the clear button are never shown at
        // once.
        createEddressActivity.binding.animationLayout.setVisibility(View.GONE);
        createEddressActivity.binding.clearSearch.setVisibility(View.VISIBLE);
    }
}
