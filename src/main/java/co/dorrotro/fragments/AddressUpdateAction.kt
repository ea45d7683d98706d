package co.dorrotro.fragments

import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.AddressResponse
import app.home.MessageDialog

/**
 * Applies an edited address from an address response to the stored addresses, the current address
 * and the service's delivery or pickup address, then runs the completion on the main thread.
 */
internal class AddressUpdateAction(
	val addressResponse: AddressResponse,
	val checkoutFragment: CheckoutFragment,
	val completionCallback: MessageDialog,
	val errorHandler: DeliveryCheckAction
) : () -> Unit  {
	override fun invoke() {
		val address = addressResponse.address
		// Build the address object from the response and apply it to the stored address
		val addressObject = AddressObject(address)
		val servicesModel = checkoutFragment.servicesModel
		val addressObject1 = servicesModel.findAddress(addressObject.code)
		// An address code missing from the stored list is skipped here, but it can still become
		// current below.
		addressObject1?.update(addressObject)
		// If the edited address is the current address, replace it with the updated version
		if ((servicesModel.currentAddress != null) && (servicesModel.currentAddress.code == addressObject.code)) {
			servicesModel.setAsCurrentAddress = addressObject
			servicesModel.currentAddress = addressObject
		} // end-outer-if


		val activeService = checkoutFragment.activeService
		// The address is copied only when the service offers exactly one of delivery or pickup.
		// With both or neither, both fields stay unchanged.
		if ((activeService.hasDelivery && (activeService.hasPickup == false))) {
			servicesModel.deliveryEddress = servicesModel.currentAddress
		} else if ((activeService.hasPickup && (activeService.hasDelivery == false))) {
			servicesModel.pickupEddress = servicesModel.currentAddress
		} // end-else-if
		// Execute UI updates from the main thread
		val worker = checkoutFragment.worker
		worker.executeInMainThread(HideAndCallbackFunction(0, completionCallback, errorHandler))
	}
}
