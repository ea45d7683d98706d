/*
 * Hides the soft keyboard on every touch that reaches the view it is attached to on the address
 * screen.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import co.dorrotro.activities.CreateEddressActivity;
import co.dorrotro.utils.Utilities;

public final class KeyboardDismissTouchListener implements View.OnTouchListener {
    public final CreateEddressActivity activity;

    public KeyboardDismissTouchListener(CreateEddressActivity createEddressActivity) {
        activity = createEddressActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = CreateEddressActivity.INIT_FLAG;
        CreateEddressActivity createEddressActivity = activity;
        createEddressActivity.getClass();
        Utilities.hideKeyboard(createEddressActivity);
        // Returning false leaves the event unconsumed, so the view still handles its own scrolling
        // and clicks.
        return false;
    }
}
