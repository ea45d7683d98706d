/*
 * Runs one of two deferred actions chosen by kind. Kind 0 shows an optional exchange-rate message
 * on a CheckoutFragment, then refreshes its payment options and basket summary. Any other kind
 * hands the argument callback to RamzanWidgetHandler.runCallback and returns its result.
 */
package co.dorrotro.fragments

import co.dorrotro.ramzanactivity.RamzanWidgetHandler
import dialogs.AlertDialogBuilder

class CheckoutMessageAction(private val kind: Int, private val target: Any, private val argument: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            val fragment = target as CheckoutFragment
            // The dialog is created on first use and reused by later calls.
            if (fragment.exchangeRateDialog == null) {
                fragment.exchangeRateDialog = AlertDialogBuilder(fragment.requireContext(), false, EmptyUnitFunction0())
            }
            val message = argument as String
            if (message.length > 0) {
                fragment.exchangeRateDialog?.setMessage(message)
                fragment.exchangeRateDialog?.show()
            }
            fragment.setupPaymentOptionsDialog()
            fragment.refreshBasketSummary()
            Unit
        }
        else -> RamzanWidgetHandler.runCallback(target as RamzanWidgetHandler, argument as () -> Any?)
    }
}
