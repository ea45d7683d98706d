/*
 * Keeps a context, label and two flags so that confirming a services alert dialog calls
 * ViewRouter.onServiceAlertConfirmed with them and the dialog.
 */
package co.dorrotro.ui.model;

import android.content.Context;

import co.dorrotro.libs.alertdialog.BaseDialog;
import co.dorrotro.libs.alertdialog.ServicesAlertDialog;

public final class ViewRouterCallback implements BaseDialog.ServiceConfirmListener {
    public final Context context;
    public final boolean enabled;
    public final boolean visible;
    public final String label;

    public ViewRouterCallback(Context context, String label, boolean enabled, boolean visible) {
        this.context = context;
        this.enabled = enabled;
        this.visible = visible;
        this.label = label;
    }

    @Override
    public final void onConfirm(ServicesAlertDialog servicesAlertDialog) {
        // The label moves from second to last place. Because enabled and visible are both boolean,
        // swapping them would compile unnoticed.
        ViewRouter.onServiceAlertConfirmed(this.context, this.enabled, this.visible, this.label, servicesAlertDialog);
    }
}
