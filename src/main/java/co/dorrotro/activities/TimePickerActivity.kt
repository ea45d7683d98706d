/*
 * Lets the user pick a pickup date and time slot for the service named by the "activeService"
 * intent extra, and hands the choice back to the caller as result extras. onCreate looks the
 * service up. When the reservation_view_enabled resource is set, it shows a calendar whose markers
 * and disabled days come from refreshCalendar. In both modes it builds seven day rows starting
 * today, each with slots cut from that weekday's schedule hours. Listener objects that receive
 * this activity drive selection: findEntryForDate maps a clicked calendar day onto its weekday
 * row, and returnResult packs the chosen entry into the result and finishes.
 */
package co.dorrotro.activities

import app.callbacks.ClickHandler
import callbacks.ContinueListener
import app.callbacks.DateSelectedListener
import callbacks.ExitConfirmListener
import app.callbacks.ReservationClearListener
import callbacks.ShowDayNameListener
import listeners.ForwardPageChangeListener
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.databinding.ActivityTimePickerBinding
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.Utilities
import com.applandeo.materialcalendarview.EventDay
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Instant
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.chrono.ISOChronology
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import ui.DayAdapter
import ui.DayEntry
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class TimePickerActivity : MyAppCompatActivity() {

    override fun getScreenName(): String {
        return "Time Picker"
    }

    /**
     * Set in onCreate from the model. Later code dereferences it with !!, so those paths rely on
     * onCreate having found it.
     */
    var service: ServiceObject? = null
    /**
     * A non-null value means a time has been picked, so calendar-mode back asks before leaving
     * unless confirmed is set. hideStoreTimingOption resets it to null.
     */
    var selectedTime: String? = null
    /**
     * True while the list shows day rows rather than one day's slots. List-mode back handling uses
     * it to return to the day rows first.
     */
    var showingDays = true
    var dayAdapter: DayAdapter? = null
    var selectedDay: DayEntry? = null
    /**
     * The seven day rows built in onCreate, starting today. The adapter gets its own list holding
     * the same row objects, so its items can be replaced by slots while this list keeps the days
     * for restoring.
     */
    private val days = ArrayList<DayEntry>()
    lateinit var binding: ActivityTimePickerBinding
    var confirmed = false
    /**
     * Filled on the first refreshCalendar call and reused afterwards, so later calls keep the
     * dates computed from the page shown at that time.
     */
    var disabledDays: ArrayList<Calendar>? = null

    /**
     * Matches by weekday only; since days holds seven consecutive dates, at most one enabled row
     * shares the clicked weekday. That row and its slots are moved to the clicked date and the row
     * is returned; null means the weekday has no enabled row. For example, a click on a Wednesday
     * two weeks out retargets this week's Wednesday row to that date, and the adapter sees the
     * change because it holds the same objects.
     */
    fun findEntryForDate(date: EventDay): DayEntry? {
        var found: DayEntry? = null
        for (day in days) {
            if (day.enabled) {
                val date1 = LocalDate(date.calendar.time)
                if (date1.dayOfWeek == day.date.dayOfWeek) {
                    day.date = date1
                    // Enabled rows always have a non-null slot list, because onCreate sets enabled
                    // only after creating the list and disables rows whose list is null or empty.
                    for (slot in day.slots!!) {
                        slot.date = date1
                    }
                    found = day
                }
            }
        }
        return found
    }

    fun hideStoreTimingOption() {
        if (binding.radioButtonStoreTiming != null) {
            selectedTime = null
            binding.radioButtonStoreTiming.visibility = View.GONE
        }
    }

    /**
     * With timeSelected, the entry's date and label form both strings: selectedDate uses an
     * English month, as in "Mar 5, " plus the label, and the display string uses a localized
     * month. ordersLimitDate then gets the date as yyyy-MM-dd. Without timeSelected, both strings
     * are the pickup_service text. ordersLimitDate becomes "Today, " followed by the promise-time
     * text, or by nothing when promiseTime is not positive.
     */
    fun returnResult(entry: DayEntry, timeSelected: Boolean) {
        val intent = Intent()
        val day =
            if (timeSelected) entry.date.toString(MONTH_DAY_FORMAT_EN) + ", " + entry.label else getString(
                R.string.pickup_service
            )
        val dayOnly =
            if (timeSelected) entry.date.toString(MONTH_DAY_FORMAT) + ", " + entry.label else getString(
                R.string.pickup_service
            )
        if (timeSelected) {
            intent.putExtra("selectedDate", day)
            intent.putExtra("selectedDateForDisplay", dayOnly)
            intent.putExtra("ordersLimitDate", entry.date.toString(ISO_DATE_FORMAT_EN))
        } else {
            val model = servicesModel
            val timeString = if (model.promiseTime > 0) model.promiseTimeText() else ""
            intent.putExtra("selectedDate", day)
            intent.putExtra("selectedDateForDisplay", dayOnly)
            intent.putExtra("ordersLimitDate", "Today, $timeString ")
        }
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * Rebuilds markers for six weeks starting at the page currently shown, sets the minimum date
     * to now and applies the disabled days.
     */
    fun refreshCalendar() {

        val currentPageDate = binding.calendarView.currentPageDate
        val events: MutableList<EventDay> = ArrayList()
        // Every active schedule day gets a marker in each of the six weeks, except when its
        // dailyOrderLimit is set and not positive. A null limit counts as unlimited here.
        for (i in 0..5) {
            for (schedule in service!!.schedule) {
                if (schedule.isActive) {
                    if (schedule.dailyOrderLimit == null) {
                        val date = currentPageDate.clone() as Calendar
                        date.add(Calendar.WEEK_OF_MONTH, i)
                        // Schedule days use the numbering that onCreate compares with Joda's
                        // dayOfWeek, where Monday is 1. Adding one gives Calendar.MONDAY, which is
                        // 2.
                        date[Calendar.DAY_OF_WEEK] = schedule.dayOfWeek.toInt() + 1
                        val event = EventDay(date)
                        events.add(event)
                    } else if (schedule.dailyOrderLimit!!.toInt() > 0) {
                        val date = currentPageDate.clone() as Calendar
                        date.add(Calendar.WEEK_OF_MONTH, i)
                        date[Calendar.DAY_OF_WEEK] = schedule.dayOfWeek.toInt() + 1
                        val event = EventDay(date)
                        events.add(event)
                    }
                }
            }
        }
        binding.calendarView.setEvents(events)

        // The current moment, so dates before now cannot be chosen.
        val minDate = Calendar.getInstance()
        binding.calendarView.setMinimumDate(minDate)
        (binding.list).visibility = View.GONE

        // prepare all day/slot combination in a view month, if not available in schedule
        if (this.disabledDays == null) {
            val currentPageDate = binding.calendarView.currentPageDate
            val disabledDays = ArrayList<Calendar>()
            // Weekdays with no schedule entry at all, whether active or not, are disabled in each
            // of the six weeks. Inactive schedule days stay enabled here but get no marker above.
            for (i in 0..5) {
                for (calendarDay in 1..7) {
                    var found = false
                    for (schedule in service!!.schedule) {
                        val dow = schedule.dayOfWeek
                        if (dow != null && calendarDay == dow.toInt()) {
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        val date = currentPageDate.clone() as Calendar
                        date.add(Calendar.WEEK_OF_MONTH, i)
                        date[Calendar.DAY_OF_WEEK] = calendarDay+1 //due to difference in saved schedule and dayofweek
                        disabledDays.add(date)
                    }
                }
            }

            // add disabled days because of pickup/ordering holidays set
            disabledDays.addAll(servicesModel.noReservationsList)

            this.disabledDays = disabledDays
        }
        // The !! holds because the block above fills the cache whenever it was null.
        binding.calendarView.setDisabledDays(disabledDays!!)
    }

    /**
     * Calendar mode guards an unconfirmed selection with a dialog. List mode first steps back from
     * slots to the day rows, and leaves only when the day rows are already shown.
     */
    override fun onBackPressed() {
        if (resources.getBoolean(R.bool.reservation_view_enabled)) {
            if (selectedTime == null || confirmed) {
                super.onBackPressed()
            } else {
                val builder =
                    AlertDialog.Builder(this@TimePickerActivity)
                builder.setTitle(resources.getString(R.string.info))
                    .setMessage(getString(R.string.exit_reservation_message))
                    .setPositiveButton(
                        getString(R.string.sp_confirm_reservation),
                        ContinueListener()
                    ).setNegativeButton(
                        getString(R.string.exit),
                        ExitConfirmListener(this@TimePickerActivity)
                    )
                builder.show()
            }
        } else {
            if (!showingDays) {
                showingDays = true
                // Restores the adapter from days, which still holds the original seven rows after
                // the adapter has shown slots.
                dayAdapter!!.items.clear()
                dayAdapter!!.items.addAll(days)
                dayAdapter!!.notifyDataSetChanged()
                binding.titleLabel.setText(getString(R.string.sp_date_time_title))
            } else {
                super.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Created once, when the companion is first used, so the localized formatters keep the
         * model's default locale from that moment. The _EN variants fix English, so the returned
         * selectedDate and ordersLimitDate strings do not depend on the user's language.
         */
        val DAY_NAME_FORMAT: DateTimeFormatter =
            DateTimeFormat.forPattern("EEEE d").withLocale(ServicesModel.instance().defaultLocale)
        val MONTH_DAY_FORMAT: DateTimeFormatter =
            DateTimeFormat.forPattern("MMM d").withLocale(ServicesModel.instance().defaultLocale)
        val DAY_NAME_FORMAT_EN: DateTimeFormatter =
            DateTimeFormat.forPattern("EEEE d").withLocale(Locale.ENGLISH)
        val MONTH_DAY_FORMAT_EN: DateTimeFormatter =
            DateTimeFormat.forPattern("MMM d").withLocale(Locale.ENGLISH)
        val ISO_DATE_FORMAT: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            .withLocale(ServicesModel.instance().defaultLocale)
        val ISO_DATE_FORMAT_EN: DateTimeFormatter =
            DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH)

        @JvmStatic
        fun showDayNameDialog(activity: TimePickerActivity, calendarDay: EventDay) {
            val dayName = calendarDay.calendar.getDisplayName(
                Calendar.DAY_OF_WEEK,
                Calendar.LONG,
                Locale.getDefault()
            )
            val s = activity.getString(R.string.orders_limit_day_message)
            val message = String.format(s, dayName)
            Utilities.showAlert(activity.getString(R.string.info), message)

        }
    }

    private val requestCode = -121
    val noOrderLimit = -1


    /**
     * Converts Calendar weekday constants, where Sunday is 1, to the Monday-first 1 to 7
     * numbering; for example, Calendar.SUNDAY becomes 7.
     */
    val weekdayMap: Map<Int, Int> = mapOf(
        Calendar.MONDAY to 1,
        Calendar.TUESDAY to 2,
        Calendar.WEDNESDAY to 3,
        Calendar.THURSDAY to 4,
        Calendar.FRIDAY to 5,
        Calendar.SATURDAY to 6,
        Calendar.SUNDAY to 7
    )


    /**
     * If the service or its schedule is missing, this returns with only the layout set and no list
     * adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_time_picker)
        val activeService = intent.getStringExtra("activeService")
        service = servicesModel.findProviderByName(activeService)

        if (service == null) return
        val schedule = service?.schedule // safely get the schedule
        if (schedule == null) return
        if (resources.getBoolean(R.bool.reservation_view_enabled)) {
            binding.calendarView.visibility = View.VISIBLE
            binding.list.visibility = View.GONE


            binding.calendarView.setOnPreviousPageChangeListener(ReservationClearListener(this))

            binding.calendarView.setOnForwardPageChangeListener(ForwardPageChangeListener(this))

            binding.calendarView.setOnDayClickListener(DateSelectedListener(this))
            binding.radioButtonStoreTiming.setOnClickListener(ClickHandler(this@TimePickerActivity, 0))
            refreshCalendar()
        }
        // Uses the device zone's current offset as a fixed-offset zone. Slot times and now
        // (dateTime) are both expressed in it, so comparing them is consistent.
        val c = Calendar.getInstance(servicesModel.locale)
        val tz = c.timeZone
        val offset = tz.getOffset(c.timeInMillis)
        val dateTimeZone = DateTimeZone.forOffsetMillis(offset)
        var date = LocalDate()
        val dateTime = DateTime(Instant(),  ISOChronology.getInstance().withZone(dateTimeZone));

        val toDate = date.plusDays(7)
        while (date.isBefore(toDate)) {
            val dayEntry = DayEntry()
            var isToday = LocalDate() == LocalDate(date)
            if (isToday) {
                dayEntry.label = getString(R.string.today_label)
            } else {
                dayEntry.label =
                    date.toString(DAY_NAME_FORMAT)
            }
            dayEntry.date = date
            val dayOfWeek = date.getDayOfWeek()
            for (schedule in schedule) {
                val dow = schedule.dayOfWeek
                if (dow != null && dayOfWeek == dow.toInt()) {
                    if (!schedule.isActive) {
                        break
                    }
                    dayEntry.enabled = true
                    dayEntry.slots = ArrayList()
                    // timeOpen and timeClosed are read as milliseconds into a UTC day, which gives
                    // a time of day, then placed on today's date in the local offset.
                    val openTimeOrig = LocalTime(schedule.timeOpen.toLong(), ISOChronology.getInstance().withZone(DateTimeZone.UTC))
                    val closeTimeOrig = LocalTime(schedule.timeClosed.toLong(), ISOChronology.getInstance().withZone(DateTimeZone.UTC))
                    var openTime = openTimeOrig.toDateTimeToday(dateTimeZone)
                    var closeTime = closeTimeOrig.toDateTimeToday(dateTimeZone)
                    // A closing time earlier than the opening time means the hours run past
                    // midnight; for example, 18:00 to 02:00 becomes today 18:00 to tomorrow 02:00.
                    if (closeTimeOrig.isBefore(openTimeOrig)) {
                        closeTime = closeTime.plusDays(1)
                    }

                    // Steps by deliveryTimeInterval minutes, which must be positive for the loop
                    // to advance. With a 30-minute interval and hours of 09:00 to 10:45, this
                    // yields 09:00 - 09:30, 09:30 - 10:00, 10:00 - 10:30 and 10:30 - 10:45, the
                    // last slot clipped at closing.
                    while (openTime.isBefore(closeTime)) {
                        val formatter = Utilities.timeFormatter
                        // Falls back to the ISO date-time printer when Utilities has no
                        // timeFormatter.
                        val from = (formatter ?: ISODateTimeFormat.dateTime()).print(openTime)
                        // Only in list mode are today's slots that start before now skipped;
                        // calendar mode keeps them.
                        if (isToday && openTime.isBefore(dateTime) && !resources.getBoolean(R.bool.reservation_view_enabled)) {
                            openTime = openTime.plusSeconds((service!!.deliveryTimeInterval * 60))
                            continue
                        }
                        val slotEnd = openTime.plusSeconds((service!!.deliveryTimeInterval * 60))
                        val to = (formatter ?: ISODateTimeFormat.dateTime()).print(slotEnd)

                        val timeText: String
                        timeText = if (slotEnd.isAfter(closeTime)) {
                            val end = (formatter ?: ISODateTimeFormat.dateTime()).print(closeTime)
                            "$from - $end"
                        } else {
                            "$from - $to"
                        }
                        val entry = DayEntry()
                        entry.label = timeText
                        entry.enabled = true
                        entry.date = date
                        dayEntry.slots!!.add(entry)
                        openTime = openTime.plusSeconds((service!!.deliveryTimeInterval * 60))
                    }
                    // Only the first schedule entry matching the weekday is used. An inactive
                    // match also ends the search and leaves the day disabled.
                    break
                }
            }
            // The extra today entry goes first, but only when a slot list exists, since ?. does
            // nothing on null. So today with an inactive schedule stays disabled, while today with
            // only past slots stays enabled through this entry.
            if (isToday && !service!!.isClosed()) {
                val todayResEntry = DayEntry()
                todayResEntry.label = resources.getString(R.string.reservation_today_label)
                todayResEntry.enabled = true
                dayEntry.slots?.add(0, todayResEntry) //add at top with different label
            }

            // Rows with no schedule, an inactive schedule or no slots end up disabled, which
            // findEntryForDate relies on.
            if (dayEntry.slots == null || dayEntry.slots!!.isEmpty()) {
                dayEntry.enabled = false
            }

            days.add(dayEntry)
            date = date.plusDays(1)
        }

        // A separate list, so the adapter can swap its items for slots without altering days.
        val items = ArrayList(days)

        dayAdapter = DayAdapter(context,items, ShowDayNameListener(this))
        binding.list.adapter = dayAdapter
        binding.list.setDivider(null)

    }

    /**
     * Calls super directly, bypassing this class's onBackPressed, so the leave-confirmation dialog
     * is not raised again.
     */
    fun dismissAndGoBack(dialog: DialogInterface) {
        dialog.dismiss()
        super.onBackPressed()
    }


}
