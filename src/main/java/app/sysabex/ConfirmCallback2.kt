/*
 * Turns a yes/no answer into a result for the given callback, asking the user to confirm a deal
 * removal only when needed.
 */
package app.sysabex

import co.dorrotro.dealdiscounts.TabHandler

class ConfirmCallback2(private val handler: TabHandler, private val callback: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        result.run {
            val resultCallback = callback
            // Both a false result and a required selection report true immediately; otherwise the
            // dialog's callback receives resultCallback and decides later.
            if (this) {
                handler.run {
                    if (isSelectionRequired) {
                        resultCallback(true)
                    } else {
                        TabHandler.RemoveDealDialog(context, DealDiscountCallback(this, resultCallback)).show()
                    }
                }
            } else {
                resultCallback(true)
            }
        }
    }
}
