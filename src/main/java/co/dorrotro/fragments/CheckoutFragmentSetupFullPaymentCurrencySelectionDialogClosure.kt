/*
 * Receives the full payment currency dialog's choice and forwards only the payment option and the
 * boolean to applyPaymentOption; both strings are ignored, and a null option does nothing.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.PaymentOption
import kotlin.jvm.internal.FunctionReferenceImpl

// Applies the payment option chosen in the full payment currency selection dialog.
internal class CheckoutFragmentSetupFullPaymentCurrencySelectionDialogClosure(
    arity: Int,
    private val boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : Function4<String?, String?, PaymentOption?, Boolean, Unit> {

    override fun invoke(p1: String?, p2: String?, p3: PaymentOption?, p4: Boolean): Unit {
        val fragment = boundReceiver as CheckoutFragment
        if (p3 != null) {
            fragment.applyPaymentOption(p3, p4)
        }
        return Unit
    }
}
