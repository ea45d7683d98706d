package co.dorrotro.fragments

import co.dorrotro.pojos.services.CalculateBasketResponseBean
import co.dorrotro.pojos.services.MenuItemObject
import handlers.HideInfoImage

/**
 * Notifies user of any errors and updates display with price breakup and payment options.
 */
internal class BasketCalculationCallback (
	val checkoutFragment: CheckoutFragment
) : (Boolean, CalculateBasketResponseBean?, String, Boolean) -> Unit {
	/**
	 * On error the response is not read, and the message is shown only when showMessage is true.
	 */
	override fun invoke(
		error: Boolean,
		response: CalculateBasketResponseBean?,
		message: String,
		showMessage: Boolean
	) {

		if (error) {
			if (showMessage) {
				// Update display from UI thread
				checkoutFragment.worker.executeInMainThread { CheckoutMessageAction(0,checkoutFragment,message).invoke() }
			} // end-if
		} else {
			// On success the response must be non-null, because !! throws otherwise.
			if (response!!.deductionFromWallets != null) {
				checkoutFragment.walletDeductions = response.deductionFromWallets
			} // end-if

			if (response.commissionOnInternationalCards != null) {
				checkoutFragment.commissionAmount = response.commissionOnInternationalCards!!.toDouble()
			} // end -if
			checkoutFragment.boatDeliveryCharge = response.boatDeliveryCharge
			checkoutFragment.servicesModel.onlinePaymentSurchargePercentage = response.onlinePaymentSurcharge
			checkoutFragment.servicesModel.subtotalPrice = response.subtotalPrice
			checkoutFragment.servicesModel.deliveryVatAmount = response.deliveryVatAmount
			checkoutFragment.servicesModel.deliveryVatPercent = response.deliveryVatPercent
			checkoutFragment.servicesModel.surcharge = response.surcharge
			checkoutFragment.servicesModel.discount = response.discount
			checkoutFragment.servicesModel.discountDescription = response.discountDescription
			checkoutFragment.servicesModel.totalPrice = response.totalPrice
			checkoutFragment.servicesModel.amountDue = response.amountDue
			checkoutFragment.servicesModel.deductionFromWalletInServiceCurrency =
				response.deductionFromWalletInServiceCurrency
			checkoutFragment.servicesModel.itemCount = response.itemCount
			checkoutFragment.servicesModel.itemsVatAmount = response.itemsVatAmount
			checkoutFragment.servicesModel.itemsVatPercent = response.itemsVatPercent
			checkoutFragment.servicesModel.totalVatAmount = response.totalVatAmount
			// The surcharge amount is reset to 0.0 on every calculation, while its percentage
			// comes from the response.
			checkoutFragment.servicesModel.onlinePaymentSurcharge = 0.0
			checkoutFragment.servicesModel.deliveryDistance = response.deliveryDistance
			checkoutFragment.servicesModel.deliveryDistanceLabel = response.deliveryDistanceLabel
			checkoutFragment.servicesModel.deliveryPrice = response.deliveryPrice

			// Basket refresh is allowed only while the server reports valid pricing.
			checkoutFragment.basketRefreshAllowed = response.isPricingValid

			// Update display from UI thread
			checkoutFragment.worker.executeInMainThread(PriceInfoUpdater(checkoutFragment,response))


			// Add menu items to the tip option list
			val items = response.items
			// The list is cleared and refilled under its own lock, so code that synchronizes on it
			// never sees a half-built list.
			synchronized(checkoutFragment.tipOptionList) {
				checkoutFragment.tipOptionList.clear()
				// Without returned items the cart contents are used
				if (items.isNullOrEmpty()) {
					checkoutFragment.tipOptionList.addAll(checkoutFragment.servicesModel.cart)
				} else {
					// For each item returned in the response find the corresponding item in the menu and copy it with its quantity
					for (item in items) {
						val menuItem = checkoutFragment.servicesModel.productsMap[item.id]
						// Items missing from the products map are skipped
						if(menuItem != null){
							// The clone carries the quantity and deal price, so the entry in
							// productsMap is left unchanged.
							val copy =  menuItem.clone() as MenuItemObject
							if (item.discountedPrice != null) {
								copy.setDealPrice(item)
							}
							copy.itemsOrdered = item.quantity
							checkoutFragment.tipOptionList.add(copy)
						} // end-if

					} // end-for
				} // end-else
			} // end-synchronized

			checkoutFragment.deliveryCharges = response.deliveryCharges

			// This is set only after the list and delivery charges are filled, and before
			// HideInfoImage is posted.
			checkoutFragment.paymentOptionsLoaded = true

			checkoutFragment.worker.executeInMainThread(HideInfoImage(checkoutFragment, 1))
		} // end-else
	}

}
