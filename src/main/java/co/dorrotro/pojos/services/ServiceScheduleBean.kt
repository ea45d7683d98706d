package co.dorrotro.pojos.services

import java.io.Serializable

/** One day of a store's schedule: day of week (0 = Sunday), opening and closing time (milliseconds of the day, UTC) and the day's order limit. */
class ServiceScheduleBean : Serializable {
    var dayOfWeek: Int = 0
    var isActive: Boolean = true
    var timeOpen: Long = 0
    var timeClosed: Long = 0
    val dailyOrderLimit: Int? = null
}
