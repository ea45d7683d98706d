package co.dorrotro.utils;

import android.view.MotionEvent;
import android.view.View;

public final class HideKeyboardOnTouchListener implements View.OnTouchListener {
    
    public final androidx.fragment.app.p_2 activity;
    
    public HideKeyboardOnTouchListener(final androidx.fragment.app.p_2 activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Utilities.hideKeyboard(activity);
        return false;
    }
}
