/*
 * FullNameDialog cancel listener that ignores clicks and runs no code.
 */
package co.dorrotro

import co.dorrotro.libs.alertdialog.FullNameDialog

class NoOpDialogClickListener4 : FullNameDialog.CancelListener {
    override fun onClick() {}
}
