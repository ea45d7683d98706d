/*
 * Runs one basket calculation for CheckoutFragment while holding the fragment's lock. It works out
 * whether delivery applies from the payment option, the current address and the cart contents. For
 * complete online payments it takes the currency code and reference from the full-payment dialog.
 * It passes all of this to Api.calculateBasket, whose result goes to BasketCalculationCallback.
 */
package co.dorrotro.fragments

import co.dorrotro.api.Api
import co.dorrotro.libs.alertdialog.FullPaymentCurrencyDialog

class CalculateBasketAction(
    val fragment: CheckoutFragment,
    val recalculate: Boolean
) : Function0<Unit> {

    override fun invoke() {
        synchronized(fragment.lock) {
            // While payment options are not loaded, the previous calculate-basket parameters are
            // dropped before the call.
            if (fragment.paymentOptionsLoaded == false) {
                fragment.servicesModel.previousCalculateBasketParam = null
            }

            // Order matters: a credit payment forces isDeliveryService off, otherwise a known
            // address decides it, and an all-gift-voucher cart overrides both to false; with
            // neither credit nor an address, the earlier value is kept.
            val isCredit: Boolean = fragment.hasNoVirtualItems() &&
                (fragment.servicesModel.paymentOption?.paymentMethod?.isCredit() == true)
            if (isCredit) {
                fragment.isDeliveryService = false
            } else if (fragment.servicesModel.currentAddress != null) {
                fragment.isDeliveryService = !fragment.servicesModel.currentAddress.isVirtual
            }

            if (fragment.allCartItemsAreGiftVouchers()) {
                fragment.isDeliveryService = false
            }

            var selectedCurrencyCode: String? = null
            var fullPaymentReference: String? = null

            val paymentOption = fragment.servicesModel.paymentOption
            if (paymentOption != null && paymentOption.isCompleteOnlinePayment) {
                val dialog: FullPaymentCurrencyDialog? = fragment.fullPaymentCurrencyDialog
                selectedCurrencyCode = dialog?.onlineCode
                fullPaymentReference = dialog?.onlineReference
            }

            Api.getInstance().calculateBasket(
                fragment.worker,
                fragment.initializeBasketApiSpinner,
                fragment,
                fragment.activeService,
                fragment.isDeliveryService,
                fragment.hasOnlyLocalItemsAndFullPayment(),
                recalculate,
                selectedCurrencyCode,
                fullPaymentReference,
                { error, response, message, showMessage -> BasketCalculationCallback(fragment).invoke(error == true, response, message, showMessage == true) }
            )
        }
    }
}
