/*
 * Touch listener that hides the given activity's soft keyboard on every touch event.
 */
package co.dorrotro.utils;

import android.view.MotionEvent;
import android.view.View;

public final class HideKeyboardOnTouchListener implements View.OnTouchListener {
    
    public final androidx.fragment.app.FragmentActivity activity;
    
    public HideKeyboardOnTouchListener(final androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Utilities.hideKeyboard(activity);
        // Returning false leaves the event unconsumed, so the touched view still scrolls or clicks
        // as usual.
        return false;
    }
}
