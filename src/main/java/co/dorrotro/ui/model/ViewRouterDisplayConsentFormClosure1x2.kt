/*
 * Cancel listener for FullNameDialog that, on cancel, reopens the consent form through the router.
 * It passes the activity, deal, product ID and three flags that were captured at construction.
 */
package co.dorrotro.ui.model

import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.libs.alertdialog.FullNameDialog

class ViewRouterDisplayConsentFormClosure1x2(
    private val router: ViewRouter,
    private val activity: MyAppCompatActivity,
    private val deal: DiscountModel,
    private val productID: String,
    private val showDealOnly: Boolean,
    private val editDealMode: Boolean,
    private val isPMIProductDevice: Boolean,
) : FullNameDialog.CancelListener {

    /**
     * Cancelling therefore leads to the same consent form that a name submit would.
     */
    override fun onClick() {
        router.displayConsentForm(
            activity,
            deal,
            productID,
            showDealOnly,
            editDealMode,
            isPMIProductDevice,
        )
    }
}
