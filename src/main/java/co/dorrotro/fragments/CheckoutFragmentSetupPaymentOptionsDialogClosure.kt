package co.dorrotro.fragments

import co.dorrotro.pojos.PaymentOption
import kotlin.jvm.internal.FunctionReferenceImpl

// Called when the user selects a payment option from the payment options dialog.
internal class CheckoutFragmentSetupPaymentOptionsDialogClosure(
    arity: Int,
    private val boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : Function1<PaymentOption, Unit> {

    /**
     * Forwards p1 unchanged; the cast throws if boundReceiver is not a CheckoutFragment.
     */
    override fun invoke(p1: PaymentOption): Unit {
        (boundReceiver as CheckoutFragment).onPaymentOptionSelected(p1)
        return Unit
    }
}
