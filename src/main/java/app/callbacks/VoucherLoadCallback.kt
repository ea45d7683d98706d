/*
 * For type 0, handles a voucher response by filling the history list. For other types, adapts a
 * result-or-error pair to a one-argument function.
 */
package app.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import co.dorrotro.activities.VoucherHistoryActivity
import co.dorrotro.api.Api
import co.dorrotro.pojos.ResponseBean
import co.dorrotro.pojos.Voucher

class VoucherLoadCallback(val target: Any, val type: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val success = p1 as Boolean
                val vouchers = p2 as Array<Voucher>?
                val activity = target as VoucherHistoryActivity
                // The loading flag and progress are cleared on every outcome, before the result is
                // examined.
                activity.isLoading = false
                activity.progressDialog.dismissProgress()
                if (success) {
                    // A successful call with a null array leaves the list as it is and never calls
                    // onLoadFinished.
                    if (vouchers != null) {
                        val items = activity.voucherHistoryAdapter.items
                        items.clear()
                        items.addAll(vouchers)
                        activity.recyclerView.setLayoutManager(LinearLayoutManager(activity))
                        activity.recyclerView.setAdapter(activity.voucherHistoryAdapter)
                        activity.onLoadFinished()
                    }
                } else {
                    activity.onLoadFinished()
                }

                return Unit
            }

            else -> {
                // Passes the response when no Throwable came with it, else null.
                return (this.target as (Any?) -> Any?).invoke(if (p2 as Throwable? == null) p1 as ResponseBean? else null)
            }
        }
    }
}
