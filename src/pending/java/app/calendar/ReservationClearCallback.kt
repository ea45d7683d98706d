package app.calendar

/** The reservation calendar turned to another month. */
interface ReservationClearCallback {
    fun onClear()
}
