/*
 * Click handler that opens a services alert dialog on the checkout fragment's activity. The dialog
 * gets a title from a string resource, uses the fragment's order nonce as its message and hides
 * the close button. Its action button shows another resource string and only dismisses the dialog.
 */
package co.dorrotro.fragments;

import android.view.View;

import co.dorrotro.MainActivity;
import co.dorrotro.libs.alertdialog.ServicesAlertDialog;

public final class CheckoutAlertClickListener implements View.OnClickListener {
    public final CheckoutFragment fragment;

    public CheckoutAlertClickListener(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        ServicesAlertDialog servicesAlertDialog = new ServicesAlertDialog((MainActivity) this.fragment.getActivity());
        servicesAlertDialog.setTitle(this.fragment.getString(2132019051));
        servicesAlertDialog.setCloseVisible(false);
        // orderNonce is read when the click happens, so the dialog shows the fragment's current
        // value, not the value it had when the listener was built.
        servicesAlertDialog.setMessage(this.fragment.orderNonce);
        servicesAlertDialog.actionButton.setText(this.fragment.getString(2132018216));
        servicesAlertDialog.setConfirmAction(dialog -> servicesAlertDialog.dismissDialog());
        servicesAlertDialog.showDialog();
    }
}
