package app.calendar

import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener

/** A day of the reservation calendar was tapped. */
interface DateSelectionCallback : OnDayClickListener {
    fun onDateSelected(day: EventDay)

    /**
     * Implementers write onDateSelected; the library's onDayClick only forwards to it.
     */
    override fun onDayClick(eventDay: EventDay) = onDateSelected(eventDay)
}
