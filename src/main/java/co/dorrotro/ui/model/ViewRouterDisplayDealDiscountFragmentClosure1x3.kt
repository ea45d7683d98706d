/*
 * On name submit, clears the ServicesModel register-called flag, then calls pmiRegisterUser with
 * the app context. The captured deal and its flags are shown in the discount fragment from that
 * call's callback.
 */
package co.dorrotro.ui.model

import co.dorrotro.api.Api
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.libs.alertdialog.FullNameDialog

class ViewRouterDisplayDealDiscountFragmentClosure1x3(
    private val deal: DiscountModel,
    private val productID: String,
    private val showDealOnly: Boolean,
    private val editDealMode: Boolean,
) : FullNameDialog.NameSubmitListener {

    override fun onClick(name: String?) {
        ServicesModel.instance().isRegisterUserAPICalled = false
        Api.getInstance().pmiRegisterUser(ServicesModel.instance().appContext) {
            // This runs only if pmiRegisterUser invokes its callback.
            EventManager.getInstance().displayDealDiscountFragment(deal, productID, showDealOnly, editDealMode)
        }
    }
}
