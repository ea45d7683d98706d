/*
 * Debounced click handler for the action button. ServicesAlertDialog.setConfirmAction installs it,
 * and a click passes the dialog to the stored callback before closing it.
 */
package co.dorrotro.libs.alertdialog;

import android.view.View;

import app.home.DebouncedClickListener;

public final class ActionThenDismissListener extends DebouncedClickListener {
    public final ServicesAlertDialog dialog;
    public final BaseDialog.ServiceConfirmListener callback;

    public ActionThenDismissListener(ServicesAlertDialog serviceListDialog, BaseDialog.ServiceConfirmListener serviceConfirmListener) {
        this.dialog = serviceListDialog;
        this.callback = serviceConfirmListener;
    }

    @Override
    public final void onSafeClick(View view) {
        // Calling back before dismiss lets the callback read the dialog while it is still showing.
        this.callback.onConfirm(this.dialog);
        this.dialog.dismiss();
    }
}
