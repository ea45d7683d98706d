package co.dorrotro.fragments

import kotlin.jvm.internal.FunctionReferenceImpl

// Called when the user picks a currency; stores the selection and lets the fragment react to it.
internal class CheckoutFragmentOnViewCreatedClosure4(
    arity: Int,
    private val boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : Function1<String, Unit> {

    override fun invoke(p1: String): Unit {
        val fragment = boundReceiver as CheckoutFragment
        // Set before onCurrencyTypeSelected runs, so anything it reads from servicesModel already
        // holds p1.
        fragment.servicesModel.selectedCurrencyType = p1
        fragment.onCurrencyTypeSelected()
        return Unit
    }
}
