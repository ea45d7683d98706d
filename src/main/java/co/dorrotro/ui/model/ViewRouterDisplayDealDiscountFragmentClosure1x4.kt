/*
 * Cancel listener for FullNameDialog that does nothing.
 */
package co.dorrotro.ui.model

import co.dorrotro.libs.alertdialog.FullNameDialog

class ViewRouterDisplayDealDiscountFragmentClosure1x4 : FullNameDialog.CancelListener {
    override fun onClick() {
        // no-op
    }
}
