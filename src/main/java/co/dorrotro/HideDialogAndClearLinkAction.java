/*
 * Hides the given message dialog and shows the activity's message dialog with the
 * unfinished-registration string. It then clears the services model's deferred link, but only when
 * built with the flag set.
 */
package co.dorrotro;

import app.home.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideDialogAndClearLinkAction implements Function0 {
    public final MessageDialog dialog;
    public final boolean clearLinkOnRun;
    public final MainActivity activity;

    public HideDialogAndClearLinkAction(MessageDialog dialog, MainActivity activity, boolean flag) {
        this.dialog = dialog;
        this.activity = activity;
        this.clearLinkOnRun = flag;
    }

    @Override
    public Object invoke() {
        // The old dialog is hidden before the new message is shown, so only the new message
        // remains on screen.
        dialog.hide();
        MainActivity.showMessageDialog(activity, activity, activity.getString(R.string.str_regirtration_not_completed));
        if(clearLinkOnRun) {
            activity.servicesModel.clearDifferedLink();
        }

        return Unit.INSTANCE;
    }
}
