/*
 * Dispatches one of three unrelated callbacks on the integer kind, casting target and value to the
 * types that branch expects, so a mismatched pair fails with a ClassCastException. The tip branch
 * either opens a custom amount dialog for an "Other" tip or clears any custom amount and refreshes
 * the tip selection and payment summary. The store branch schedules a store refresh on the UI
 * thread when an activity is attached and the store is available. The remaining branch only
 * dismisses the dialog.
 */
package co.dorrotro.fragments

import co.dorrotro.MainActivity
import co.dorrotro.libs.alertdialog.AmountInputDialog
import co.dorrotro.libs.alertdialog.SimpleDialog
import co.dorrotro.pojos.CredibilityResponseBean
import co.dorrotro.dualCurrency.Currency
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.pojos.services.ServicesBean
import co.dorrotro.ui.model.TipOption
import store.StoreRefreshRunnable

/**
 * One [Function1] serving several callbacks, chosen by [kind]:
 *
 * - [TIP_OPTION]: target = [CheckoutFragment]
 * - 1: target = [StoreFragment]
 * - any other: target = [SimpleDialog]
 */
class CheckoutCallbackHandler(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    companion object {
        const val TIP_OPTION: Int = 0
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            TIP_OPTION -> {
                val tipOption = value as TipOption
                // The match ignores case, so "other" or "OTHER" also open the custom amount
                // dialog.
                val isOther = tipOption.tipLabel.equals("Other", true)
                val fragment = target as CheckoutFragment
                if (isOther) {
                    val mainActivity = fragment.getActivity() as MainActivity?
                    if (mainActivity != null) {
                        val basket: ServiceObject = fragment.activeService
                        val currency: Currency = basket.currency

                        val callback = TipSelectionCallback(fragment, tipOption)

                        val customTipDialog = AmountInputDialog(
                            mainActivity, currency, callback
                        )
                        customTipDialog.show()
                    }
                } else {
                    fragment.customTipAmount = null
                    // Only a deselected preset zeroes the model tip; a selected one leaves the
                    // model's tip as it is before the UI refresh.
                    if (!tipOption.isSelected) {
                        fragment.servicesModel.tip = 0.0
                    }
                    fragment.updateTipSelection()
                    fragment.updatePaymentSummary(false)
                }
            }
            1 -> {
                val servicesBean = value as ServicesBean
                val storeFragment = target as StoreFragment
                val mainActivity = storeFragment.getActivity() as MainActivity?
                if (mainActivity != null && !storeFragment.isUnavailable()) {
                    (storeFragment.getActivity() as MainActivity).runOnUiThread(StoreRefreshRunnable(storeFragment, 1))
                }
                // This branch returns null, while the other two branches return Unit.
                return null
            }
            else -> {
                val credibilityResponseBean = value as CredibilityResponseBean
                val dialog = target as SimpleDialog
                dialog.dismiss()
            }
        }
        return Unit
    }
}
