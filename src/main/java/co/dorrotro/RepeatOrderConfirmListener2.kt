/*
 * On each click, passes its five stored values straight to activity.checkUserDetailsBeforeRepeat.
 * It holds no other state, so every further click repeats the same call with the same arguments.
 */
package co.dorrotro

import co.dorrotro.libs.alertdialog.FullNameDialog
import co.dorrotro.pojos.services.PurchaseOrderItemObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.EventManager

class RepeatOrderConfirmListener2(val activity: MainActivity, val firstFlag: Boolean, val secondFlag: Boolean, val serviceList: MutableList<PurchaseOrderItemObject>, val repeatOrderEvent: EventManager.RepeatOrderEvent, val serviceObject: ServiceObject) : FullNameDialog.CancelListener {
    override fun onClick() {
        activity.checkUserDetailsBeforeRepeat(firstFlag, secondFlag, serviceList, repeatOrderEvent, serviceObject)
    }
}
