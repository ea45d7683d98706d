/*
 * Checks whether the checkout fragment's active service delivers to the given coordinates. It then
 * reports the current address to EventManager, with false when the service delivers there and true
 * when it doesn't.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.EventManager

class DeliveryCheckAction(
    val fragment: CheckoutFragment,
    val latitude: Double,
    val longitude: Double
) : Function0<Unit> {
    public override fun invoke() {
        val service: ServiceObject = fragment.activeService
        if (service.deliversTo(latitude, longitude)) {
            fragment.updateAddressBar()
            val manager = EventManager.instance
            val address = fragment.servicesModel.currentAddress
            manager.updateAddress(address, false)
            return
        }
        // Out of range: the basket spinner is deactivated and its request count set to 0, so later
        // requests count from zero.
        val spinner = fragment.initializeBasketApiSpinner
        spinner.isActive = false
        spinner.requestCount.set(0)
        spinner.loader.hide()
        val instance = EventManager.instance
        val address = fragment.servicesModel.currentAddress
        instance.updateAddress(address, true)
    }
}
