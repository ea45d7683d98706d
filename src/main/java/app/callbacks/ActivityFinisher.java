/*
 * Closes the address-creation screen: when run, it hides the given message dialog and then
 * finishes the activity. AddressSavedListener wraps it in a DeferredAction of kind 0, so it runs
 * once the credibility check calls back.
 */
package app.callbacks;

import android.app.Activity;

import app.home.MessageDialog;

import co.dorrotro.activities.CreateEddressActivity;

public final class ActivityFinisher implements Runnable {
    public final CreateEddressActivity activity;
    public final MessageDialog dialog;

    public ActivityFinisher(CreateEddressActivity createEddressActivity, MessageDialog messageDialog) {
        activity = createEddressActivity;
        dialog = messageDialog;
    }

    @Override
    public final void run() {
        int i = CreateEddressActivity.INIT_FLAG;
        Activity activity = this.activity;
        activity.getClass();
        dialog.hide();
        activity.finish();
    }
}
