/*
 * Handles a date tap in TimePickerActivity's calendar. It ignores dates before today's midnight
 * and dates outside the month page currently shown. For an enabled entry in that month, it shows
 * loading and asks the API for that date's order count, handing an OrderLimitCallback of kind 0 to
 * continue the flow. A missing or disabled entry instead hides the store-timing option and shows
 * the day-name dialog.
 */
package app.callbacks

import app.calendar.DateSelectionCallback
import co.dorrotro.activities.TimePickerActivity
import co.dorrotro.api.Api
import co.dorrotro.api.Market
import co.dorrotro.utils.Utilities
import com.applandeo.materialcalendarview.EventDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

    class DateSelectedListener(val activity: TimePickerActivity) :
        DateSelectionCallback {
        override fun onDateSelected(day: EventDay) {
            // Reset the hour, minute, second and millisecond fields of today
            val today = Calendar.getInstance()
            // Zeroing the time fields turns today into a midnight boundary, so today itself
            // passes: today at 14:30 becomes today 00:00, and a tapped calendar for today at 00:00
            // is not before it.
            today[Calendar.HOUR_OF_DAY] = 0
            today[Calendar.MINUTE] = 0
            today[Calendar.SECOND] = 0
            today[Calendar.MILLISECOND] = 0

            val selectedDate = day.calendar

            if (!selectedDate.before(today)) {
                var simpleDay = activity.findEntryForDate(day)

                // A selection whose month differs from the month of the displayed page falls
                // through with no action.
                if (selectedDate[Calendar.MONTH] == activity.binding.calendarView.currentPageDate[Calendar.MONTH]) {
                    // A null entry means no match was found for the date, and it is treated the
                    // same as a disabled day.
                    if (simpleDay != null && simpleDay.isEnabled) {
                        // Check if the selected date is today or after today
                        val todayDate = Calendar.getInstance()
                        todayDate[Calendar.HOUR_OF_DAY] = 0
                        todayDate[Calendar.MINUTE] = 0
                        todayDate[Calendar.SECOND] = 0
                        todayDate[Calendar.MILLISECOND] = 0

                        if (!selectedDate.before(todayDate)) {
                            // Loading is hidden again by ReservationAddedRunnable or
                            // UpdateRunnable, which OrderLimitCallback posts once the count
                            // arrives.
                            Utilities.showLoading()
                            // The day is sent to the API as year-month-day text, with the time of
                            // day dropped.
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val dateString = dateFormat.format(selectedDate.time)

                            // Both service and its id are force-unwrapped, so a missing service
                            // throws NullPointerException here, after loading has been shown.
                            val params = Market.OrderCountParams(activity.service!!.id!!, dateString)

                            // Query the number of orders already placed for the selected day
                            Api.getInstance().getOrdersDailyCountLimit(
                                params,
                                OrderLimitCallback(0, activity, day)
                            )
                        } else {
                            // If the selected day is in the past
                            activity.hideStoreTimingOption()
                            TimePickerActivity.showDayNameDialog(activity, day)
                        }
                    } else {
                        // If the selected date is not allowed (disabled)
                        activity.hideStoreTimingOption()
                        TimePickerActivity.showDayNameDialog(activity, day)
                    }
                }
            }
        }
    }
