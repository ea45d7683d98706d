package app.calendar

import com.applandeo.materialcalendarview.EventDay as c_2

/** A day of the reservation calendar was tapped. */
interface DateSelectionCallback {
    fun onDateSelected(day: c_2)
}
