package ui

import co.dorrotro.fragments.HomeFragment
import co.dorrotro.pojos.AddressObject
import co.dorrotro.ui.model.ServicesModel

// Serves two callbacks: kind 0 switches to the chosen address, any other kind runs the wrapped action.
class ClickHandler(private val target: Any?, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * A mismatched target or argument type throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val address = arg as AddressObject
                val fragment = target as HomeFragment
                // The cart is cleared before the address changes.
                ServicesModel.instance().clearCart(false)
                fragment.setCurrentAddress(address, true)
                // Unit keeps both branches returning a value.
                Unit
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}
