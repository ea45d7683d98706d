package co.dorrotro.pojos.services

import java.io.Serializable

/** One day of a store's schedule: day of week (0 = Sunday), opening and closing time (milliseconds of the day, UTC) and the day's order limit. */
class ServiceScheduleBean : Serializable {
    /**
     * 0 is Sunday. ServiceObject also reads 7 as Sunday.
     */
    var dayOfWeek: Int = 0
    var isActive: Boolean = true
    var timeOpen: Long = 0
    /**
     * May be below timeOpen for a day that closes after midnight (see ServiceObject.closedAt).
     */
    var timeClosed: Long = 0
    val dailyOrderLimit: Int? = null

    /** Opening time as "HH:mm". */
    val timeOpenString: String get() = org.joda.time.LocalTime.fromMillisOfDay(timeOpen).toString("HH:mm")

    /** Closing time as "HH:mm". */
    val timeClosedString: String get() = org.joda.time.LocalTime.fromMillisOfDay(timeClosed).toString("HH:mm")
}
