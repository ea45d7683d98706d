/*
 * Default close-view handler installed by ServicesAlertDialog: it closes the dialog without any
 * callback. setDismissAction replaces it.
 */
package co.dorrotro.libs.alertdialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ServicesAlertDialog dialog;

    public DismissClickListener(ServicesAlertDialog serviceListDialog) {
        this.dialog = serviceListDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
