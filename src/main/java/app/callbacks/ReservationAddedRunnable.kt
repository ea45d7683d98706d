package app.callbacks

import co.dorrotro.R
import co.dorrotro.activities.TimePickerActivity
import co.dorrotro.api.Market
import co.dorrotro.utils.Utilities
import com.applandeo.materialcalendarview.EventDay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This runs on the UI thread when the day's order count has reached its limit, and it ends the
 * loading started by DateSelectedListener.
 */
class ReservationAddedRunnable(
    val activity: TimePickerActivity,
    val calendarDay: EventDay,
    val response: Market.OrderCountResponse
) : Runnable {

    override fun run() {
        Utilities.hideLoading()

        // Add the selected day to the list of disabled days (reservations not allowed)
        activity.servicesModel.noReservationsList.add(calendarDay.calendar)
        activity.hideStoreTimingOption()

        // Format the date for display in a dialog message
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // response.date goes through Date(long), so it is in epoch milliseconds. It is shown as
        // dd/MM/yyyy.
        val formattedDate = dateFormat.format(Date(response.date))

        // Construct the message to inform the user about the reservation limit
        val reservationMessage = String.format(
            activity.getString(R.string.reservationLimitReachedMessage),
            formattedDate
        )

        // Show a dialog with the reservation limit title and message
        Utilities.showMessageDialog(
            activity.getString(R.string.reservationLimitReachedTitle),
            reservationMessage
        )

        // Update the UI to mark the date as disabled
        activity.disabledDays?.run {
            add(calendarDay.calendar)      // Add the selected day to the disabled days
            activity.refreshCalendar()  // Refresh the calendar display
        }
    }

}
