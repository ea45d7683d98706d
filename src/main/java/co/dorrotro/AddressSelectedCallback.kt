package co.dorrotro

import app.sysabex.DealArgsHandler
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.pojos.AddressObject

/** An address was chosen in the address popup of the home screen: it becomes current and the services reload. */
class AddressSelectedCallback(private val fragment: HomeFragment, private val type: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Anything other than an address is ignored; Unit is returned either way.
        val address = value as? AddressObject ?: return Unit
        fragment.currentAddressObject = address
        // An address without a label shows an empty label.
        fragment.updateLocationLabel(address.itemLabel ?: "")
        fragment.fetchServices(true, DealArgsHandler(1))
        return Unit
    }
}
