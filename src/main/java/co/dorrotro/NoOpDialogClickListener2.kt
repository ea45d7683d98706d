/*
 * Cancel listener for FullNameDialog; clicking it has no effect whatsoever.
 */
package co.dorrotro

import co.dorrotro.libs.alertdialog.FullNameDialog

class NoOpDialogClickListener2 : FullNameDialog.CancelListener {
    override fun onClick() {}
}
