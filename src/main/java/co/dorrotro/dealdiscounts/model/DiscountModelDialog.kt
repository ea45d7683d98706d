/*
 * Dialog builder that only supplies the alert_dialog_fr_pl container layout and passes context,
 * keepScreenOn and onDismiss unchanged to its base.
 */
package co.dorrotro.dealdiscounts.model

import android.content.Context

import co.dorrotro.R

import dialogs.AlertDialogBuilder

class DiscountModelDialog(context: Context, keepScreenOn: Boolean, onDismiss: () -> Unit) :
    AlertDialogBuilder(context, keepScreenOn, onDismiss) {
    override fun getContainerLayout(): Int {
        return R.layout.alert_dialog_fr_pl
    }

}
