/*
 * Adds the given Calendar to the shared noReservationsList as a fully booked date. It then shows
 * an alert whose message formats orderCountResponse.date as dd/MM/yyyy in the default locale. The
 * stored date and the displayed date come from two separate inputs.
 */
package co.dorrotro.fragments

import co.dorrotro.R
import co.dorrotro.api.Market
import co.dorrotro.utils.Utilities
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class NoReservationDateTask(
	val checkoutFragment: CheckoutFragment,
	val date: Calendar,
	val orderCountResponse: Market.OrderCountResponse
) : Runnable {
	override fun run() {
		checkoutFragment.servicesModel.noReservationsList.add(date)
		val title =
			checkoutFragment.getString(R.string.alert_title_dialog_note)
		val message = String.format(
			checkoutFragment.getString(
				R.string.reservation_full_date_message
			),
			SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
				Date(orderCountResponse.date)
			)
		)
		Utilities.showAlert(title, message)
	}
}
