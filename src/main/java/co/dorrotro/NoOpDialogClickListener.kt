/*
 * A FullNameDialog cancel listener whose click does nothing at all.
 */
package co.dorrotro

import co.dorrotro.libs.alertdialog.FullNameDialog

class NoOpDialogClickListener : FullNameDialog.CancelListener {
    override fun onClick() {}
}
