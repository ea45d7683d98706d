/*
 * When its clear callback fires, drops TimePickerActivity's disabled-day list and redraws the
 * calendar.
 */
package app.callbacks

import app.calendar.ReservationClearCallback
import co.dorrotro.activities.TimePickerActivity

    class ReservationClearListener(val activity: TimePickerActivity) :
        ReservationClearCallback {
        override fun onClear() {
            activity.disabledDays = null
            activity.refreshCalendar()
        }
    }
