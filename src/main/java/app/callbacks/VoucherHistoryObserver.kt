/*
 * Waits for the inventory LiveData to report true, then stops observing it for this activity and
 * loads voucher history into VoucherLoadCallback type 0.
 */
package app.callbacks

import androidx.lifecycle.Observer
import co.dorrotro.activities.VoucherHistoryActivity
import co.dorrotro.api.Api
import co.dorrotro.ui.model.ServicesModel

class VoucherHistoryObserver(val servicesModel: ServicesModel, val activity: VoucherHistoryActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        if (t as Boolean) {
            this.servicesModel.inventoryLiveData.removeObservers(this.activity)
            Api.instance.getVoucherHistory(resultListener = { ok, list -> VoucherLoadCallback(this.activity, 0)(ok, list) })
            return
        }
    }
}
