/*
 * Fallback listener for prompt and full-name dialogs. Confirming does nothing, while the cancel
 * click resets ServicesModel's static state through clearState.
 */
package co.dorrotro;

import co.dorrotro.libs.alertdialog.FullNameDialog;
import co.dorrotro.libs.alertdialog.PromptDialog;
import co.dorrotro.ui.model.ServicesModel;

public final class DefaultDialogCallback implements PromptDialog.InputConfirmListener, FullNameDialog.CancelListener {
    @Override
    public void onConfirm(String str, Boolean confirm) {
        // Nothing to do on confirm
    }

    @Override
    public void onClick() {
        ServicesModel.clearState();
    }
}
