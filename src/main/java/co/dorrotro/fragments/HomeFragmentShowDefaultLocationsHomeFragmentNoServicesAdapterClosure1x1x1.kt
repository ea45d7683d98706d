/*
 * Applies an address to the receiver HomeFragment. The shared ServicesModel's cart is cleared
 * first, and then the address is set as current with true as the second argument.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.AddressObject
import co.dorrotro.ui.model.ServicesModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeFragmentShowDefaultLocationsHomeFragmentNoServicesAdapterClosure1x1x1 (arity: Int, private val receiver: Any, javaClass: Class<*>, name: String, mtSpec2: String, flag: Int) : (AddressObject) -> Unit {

    override public fun invoke(addrObject: AddressObject){

        val homeFragment = receiver as HomeFragment

        ServicesModel.instance().clearCart(false)
        homeFragment.setCurrentAddress(addrObject, true)
    }

}
