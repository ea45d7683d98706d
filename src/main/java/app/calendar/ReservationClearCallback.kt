package app.calendar

import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener

/** The reservation calendar turned to another month. */
interface ReservationClearCallback : OnCalendarPageChangeListener {
    fun onClear()

    /**
     * Every page change this is registered for calls onClear.
     */
    override fun onChange() = onClear()
}
