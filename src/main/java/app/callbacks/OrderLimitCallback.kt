/*
 * One callback class with two behaviours, chosen by kind. Kind 0 receives the API order count for
 * a day tapped in TimePickerActivity. It finds the schedule shift for that weekday to get the
 * daily limit and opening hours, then posts either ReservationAddedRunnable when the limit is
 * reached or UpdateRunnable to show the time slot. Any other kind receives a pair of text and a
 * notification list for NotificationDispatcher. It saves the notifications to the store under the
 * store's lock, reports to the listener, then marks the dispatcher loaded and not loading.
 */
package app.callbacks

import notifications.NotificationDispatcher
import co.dorrotro.activities.TimePickerActivity
import co.dorrotro.api.Market
import co.dorrotro.notifications.NotificationModel
import co.dorrotro.utils.CommonUtils
import com.applandeo.materialcalendarview.EventDay
import java.util.Calendar

/**
 * The types that target and argument must have depend on kind; a mismatch throws
 * ClassCastException in invoke.
 */
class OrderLimitCallback(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Function1<Any?, Unit> {

    override fun invoke(orderCount: Any?) {
        when (kind) {
            0 -> {
                val response = orderCount as Market.OrderCountResponse?
                val activity = target as TimePickerActivity
                val day = argument as EventDay
                // selectedDay is set before the limit check, so it holds the entry even when the
                // day turns out to be full.
                activity.selectedDay = activity.findEntryForDate(day)
                val serviceMarket = activity.service

                // Determine the daily reservation limit for the selected day
                var maxReservationAllowed = 0
                // Every shift is checked with no break, so if several shifts share the weekday,
                // the last one's limit and hours win. If none matches, the limit stays 0, which
                // blocks any count unless noOrderLimit is itself 0. Example: a limit of 20 with 20
                // orders already placed blocks the day.
                for (marketShift in serviceMarket!!.schedule) {
                    // Map selected day to the corresponding day of the week
                    if ((activity.weekdayMap as Map<*, *>)[day.calendar.get(Calendar.DAY_OF_WEEK)] == marketShift.dayOfWeek) {
                        // Get the daily reservation limit, if available
                        maxReservationAllowed =
                            marketShift.dailyOrderLimit?.toInt() ?: activity.noOrderLimit

                        // Set the selected time range for the day
                        activity.selectedTime = String.format(
                            "%s - %s",
                            marketShift.timeOpenString,
                            marketShift.timeClosedString
                        )
                    }
                }

                // Check if the current number of orders has reached the allowed reservation limit
                if (maxReservationAllowed != activity.noOrderLimit && response!!.ordersCount!! >= maxReservationAllowed) {
                    // The return stops UpdateRunnable from also being posted for a full day.
                    activity.runOnUiThread(
                        ReservationAddedRunnable(activity, day, response)
                    )
                    return
                }

                // Update the UI with the selected day and time
                activity.runOnUiThread(
                    UpdateRunnable(0, activity, day)
                )
                return
            }

            else -> {
                val dispatcher = target as NotificationDispatcher
                val listener = argument as AppUpdateSuccessListener
                @Suppress("UNCHECKED_CAST")
                val result = orderCount as Pair<String?, List<NotificationModel?>?>?
                val cache = dispatcher.store
                // Locking the store serialises this batch write with the unread-count query in
                // UpdateRunnable, which locks the same object.
                synchronized(cache) {
                    val push = if (result == null) null else result.second
                    // The batch size is the list size, or 1 when the result or its list is null.
                    cache.prepareForBatch(if (push == null) 1 else push.size)
                    var item: NotificationModel?
                    if (push != null) {
                        for (element in push) {
                            item = element
                            // Null entries in the list are skipped.
                            if (item != null) {
                                cache.saveNotification(item, false)
                            }
                        }
                    }
                }
                val sent = if (result == null) null else result.first
                // The listener gets the first text of the pair and whether the list is non-empty,
                // as reported by CommonUtils.isNotEmpty.
                val error = CommonUtils.isNotEmpty(result?.second)
                listener.invoke(sent, error)
                val loadedState = dispatcher.loaded
                loadedState.postValue(true)
                // loading is cleared only after the listener has run and loaded has been posted.
                dispatcher.loading = false
            }
        }
    }

}
