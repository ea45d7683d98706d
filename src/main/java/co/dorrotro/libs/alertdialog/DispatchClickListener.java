/*
 * One click listener class that serves two dialogs, with the action chosen by kind.
 */
package co.dorrotro.libs.alertdialog;

import android.view.View;

import co.dorrotro.libs.MultipleWalletEntryDialog;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The target must match the kind: 0 needs an OrderDialog, and any other value a
        // MultipleWalletEntryDialog, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                OrderDialog orderDialog = (OrderDialog) this.target;
                orderDialog.selectOption(orderDialog.getOptionThreeButton());
                return;
            default:
                MultipleWalletEntryDialog multipleWalletEntryDialog = (MultipleWalletEntryDialog) this.target;
                // The wallet dialog is hidden before its selected accounts are delivered.
                multipleWalletEntryDialog.hide();
                multipleWalletEntryDialog.deliverSelection(multipleWalletEntryDialog.getSelectedAccounts());
                return;
        }
    }
}
