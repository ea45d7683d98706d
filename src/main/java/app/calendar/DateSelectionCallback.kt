package app.calendar

import com.applandeo.materialcalendarview.EventDay as c_2
import com.applandeo.materialcalendarview.listeners.OnDayClickListener

/** A day of the reservation calendar was tapped. */
interface DateSelectionCallback : OnDayClickListener {
    fun onDateSelected(day: c_2)

    override fun onDayClick(eventDay: c_2) = onDateSelected(eventDay)
}
