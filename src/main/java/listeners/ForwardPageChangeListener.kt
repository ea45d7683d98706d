package listeners

import app.calendar.ReservationClearCallback
import co.dorrotro.activities.TimePickerActivity

/** The reservation calendar turned to the next month: its closed days are worked out again. */
class ForwardPageChangeListener(private val activity: TimePickerActivity) : ReservationClearCallback {
    override fun onClear() {
        // The closed days are dropped before the refresh that works them out again.
        activity.disabledDays = null
        activity.refreshCalendar()
    }
}
