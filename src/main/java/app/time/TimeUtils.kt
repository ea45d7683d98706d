package app.time

import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import java.util.concurrent.atomic.AtomicReference

/** Joda-Time's shared time-zone names (DateTimeUtils keeps the same map privately). */
object TimeUtils {
    @JvmField
    val zoneNames: AtomicReference<Map<String, DateTimeZone>> = AtomicReference(DateTimeUtils.getDefaultTimeZoneNames())
}
