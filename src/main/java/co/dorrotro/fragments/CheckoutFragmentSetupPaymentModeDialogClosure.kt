/*
 * Maps the mode chosen in the payment mode dialog onto the option's method and uid, then hands the
 * option to the fragment. The option is changed in place before either apply call sees it, and a
 * null option does nothing.
 */
package co.dorrotro.fragments

import co.dorrotro.PaymentMode
import co.dorrotro.pojos.PaymentMethod
import co.dorrotro.pojos.PaymentOption
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutFragmentSetupPaymentModeDialogClosure(
    arity: Int,
    private val boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : Function2<PaymentMode, PaymentOption?, Unit> {

    override fun invoke(p1: PaymentMode, p2: PaymentOption?): Unit {
        val fragment = boundReceiver as CheckoutFragment
        if (p2 != null) {
            // Full payment uses the plain payment method, partial payment its cash variant
            if (p1 == PaymentMode.FULL) {
                // E.g. a POS_CASH option in FULL mode becomes uid "pos" with method POS; plain
                // methods pass through unchanged.
                when {
                    p2.paymentMethod.isPosCash() -> { p2.uid = "pos"; p2.paymentMethod = PaymentMethod.POS }
                    p2.paymentMethod.isCreditCash() -> { p2.uid = "credit"; p2.paymentMethod = PaymentMethod.CREDIT }
                }
                if (p2.paymentMethod.isMobileMoneyCash()) {
                    p2.uid = "mobileMoney"; p2.paymentMethod = PaymentMethod.MOBILE_MONEY
                }
            }
            if (p1 == PaymentMode.PARTIAL) {
                when {
                    p2.paymentMethod.isPos() -> { p2.uid = "posCash"; p2.paymentMethod = PaymentMethod.POS_CASH }
                    p2.paymentMethod.isCredit() -> { p2.uid = "creditCash"; p2.paymentMethod = PaymentMethod.CREDIT_CASH }
                }
                if (p2.paymentMethod.isMobileMoney()) {
                    p2.uid = "mobileMoneyCash"; p2.paymentMethod = PaymentMethod.MOBILE_MONEY_CASH
                }
            }
            // FULL goes through applyFullPaymentOption; PARTIAL and any other mode go to
            // applyPaymentOption with a null second argument.
            if (p1 == PaymentMode.FULL) {
                fragment.applyFullPaymentOption(p2)
            } else {
                fragment.applyPaymentOption(p2, null)
            }
        }
        return Unit
    }
}
