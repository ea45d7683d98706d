package ui

import org.joda.time.LocalDate

/** A row of the time picker: a day with its time slots, or one time slot of a day. */
class DayEntry {
    var label: String? = null
    /**
     * Defaults to today's date until it is set.
     */
    var date: LocalDate = LocalDate()
    var enabled = false
    /**
     * Non-null for a day and null for a slot. The time property relies on this.
     */
    var slots: ArrayList<DayEntry>? = null

    /** The store's opening hours shown for the day. */
    var timeLabel: String? = null

    /**
     * isEnabled and open both just read enabled.
     */
    val isEnabled: Boolean get() = enabled

    /** A day that takes orders. */
    val open: Boolean get() = enabled

    /** The time slots of a day. */
    val timeEntries: List<DayEntry>? get() = slots

    /** The time of a slot (its label); null for a day. */
    val time: String? get() = if (slots == null) label else null
}
