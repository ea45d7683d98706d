/*
 * Tells the address screen when its search field gains focus, so it can react through
 * onSearchFocused.
 */
package app.callbacks;

import android.view.View;

import co.dorrotro.activities.CreateEddressActivity;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final CreateEddressActivity activity;

    public FocusChangeListener(CreateEddressActivity createEddressActivity) {
        activity = createEddressActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = CreateEddressActivity.INIT_FLAG;
        CreateEddressActivity createEddressActivity = activity;
        // Losing focus starts no action; only gaining focus is forwarded.
        if (z) {
            createEddressActivity.onSearchFocused();
        } else {
            createEddressActivity.getClass();
        }
    }
}
