/*
 * A FullNameDialog cancel listener with an empty click handler body.
 */
package co.dorrotro

import co.dorrotro.libs.alertdialog.FullNameDialog

class NoOpDialogClickListener3 : FullNameDialog.CancelListener {
    override fun onClick() {}
}
