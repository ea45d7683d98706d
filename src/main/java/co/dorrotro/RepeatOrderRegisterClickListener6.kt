/*
 * On name submission, sets the ServicesModel isRegisterUserAPICalled flag to false, then calls
 * pmiRegisterUser. The callback is PmiRegistrationContinueHandler, the class
 * RepeatOrderRegisterClickListener4 uses, imported here as ReOrderRegisterCallback6.
 */
package co.dorrotro

import co.dorrotro.api.Api
import co.dorrotro.libs.alertdialog.FullNameDialog
import co.dorrotro.pojos.services.PurchaseOrderItemObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.PmiRegistrationContinueHandler as ReOrderRegisterCallback6

class RepeatOrderRegisterClickListener6(val activity: MainActivity, val serviceList: MutableList<PurchaseOrderItemObject>, val repeatOrderEvent: EventManager.RepeatOrderEvent, val serviceObject: ServiceObject) : FullNameDialog.NameSubmitListener {
    override fun onClick(displayName: String?) {
        ServicesModel.instance().isRegisterUserAPICalled = false
        // The handler is passed without any cast.
        Api.getInstance().pmiRegisterUser(activity, ReOrderRegisterCallback6(activity, serviceList, repeatOrderEvent, serviceObject))
    }
}
