/*
 * Handles the result of a deal check by telling the handler's listener and then closing the
 * progress updater.
 */
package app.sysabex

import co.dorrotro.dealdiscounts.TabHandler

class ToggleResultCallback(private val handler: TabHandler, private val updater: WorkerDialog, private val onUpdated: (() -> Unit)?) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        handler.onDealsVerified?.invoke(result)
        if (!result) {
            // Only a false result redraws the whole deal list.
            handler.dealAdapter.notifyDataSetChanged()
        }

        // Dismiss updater here
        updater.dismissPermanently()
        // The extra callback runs after the updater is dismissed.
        onUpdated?.run { invoke() }
    }
}
