package callbacks

import co.dorrotro.activities.TimePickerActivity
import ui.DayEntry

/** A row of the day list: a day shows its time slots under its name, a slot is the choice. */
class ShowDayNameListener(private val activity: TimePickerActivity, val owner: Any = activity) : (DayEntry) -> Unit {
    override fun invoke(entry: DayEntry) {
        // Disabled rows ignore taps in both modes.
        if (!entry.enabled) return
        // The first tap picks a day and swaps the list to its slots; a day without slots shows an
        // empty list. The next tap returns the slot.
        if (activity.showingDays) {
            activity.selectedDay = entry
            activity.showingDays = false
            val adapter = activity.dayAdapter ?: return
            adapter.items.clear()
            adapter.items.addAll(entry.slots ?: emptyList())
            adapter.notifyDataSetChanged()
            activity.binding.titleLabel.text = entry.label
        } else {
            activity.returnResult(entry, true)
        }
    }
}
