package co.dorrotro.libs.alertdialog

import android.view.View
import co.dorrotro.R
import co.dorrotro.activities.TimePickerActivity
import co.dorrotro.libs.MultipleWalletEntryDialog
import co.dorrotro.utils.Utilities
import handlers.ActionClickListener
import ui.DayAdapter
import ui.DayEntry
import widgets.SearchFieldHolder

class IntentTask(val target: Any, val type: Int) : View.OnClickListener {

    /**
     * type decides both the action and the class target must have: 0 needs an OrderDialog, 1 a
     * MultipleWalletEntryDialog, 2 a SearchFieldHolder, and any other value a DayAdapter. A
     * mismatch throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val dialog = target as OrderDialog
                PriceRangeDialog(dialog.context, 2)
                val context = dialog.context
                val rawPriceText = dialog.priceText?.text
                val priceValue = if (rawPriceText != null && rawPriceText.length > 0) rawPriceText.toString() else null
                val priceDisplay = PriceDisplayHelper(dialog)
                val priceRange = PriceRangeDialog(context, 2)
                val clearText = context?.getString(R.string.done_label) ?: ""
                priceRange.clearButton?.text = clearText
                priceRange.clearButton?.setOnClickListener(DialogClickListener(priceRange, priceDisplay, 1))
                priceRange.icon?.setOnClickListener(ActionClickListener(1, priceDisplay, priceRange))
                if (priceValue != null) {
                    val str = priceValue.toString().takeIf { it.isNotEmpty() } ?: return
                    // The price text is read as "$min.00 - $max.00". For example, "$10.00 -
                    // $250.00" gives 10 and 250. Any other shape leaves the range dialog at its
                    // defaults.
                    val tokens = str.split(" - ")
                    if (tokens.size == 2) {
                        val minValue = tokens.get(0).replace("$", "").replace(".00", "").toIntOrNull()
                        val maxValue = tokens.get(1).replace("$", "").replace(".00", "").toIntOrNull()
                        if (minValue != null && maxValue != null) {
                            priceRange.priceBar?.setStartProgress(minValue)
                            priceRange.priceBar?.setEndProgress(maxValue)
                            priceRange.minInput?.setText("$$minValue.00")
                            priceRange.maxInput?.setText("$$maxValue.00")
                        }
                    }
                }
                priceRange.show2()
                dialog.progressView?.visibility = View.GONE
            }
            1 -> {
                (target as MultipleWalletEntryDialog).hide()
            }
            2 -> {
                val holder = target as SearchFieldHolder
                // With no input view, nothing is cleared or refreshed.
                holder.input?.let { editText ->
                    editText.text?.clear()
                    holder.refresh()
                }
            }
            else -> {
                val adapter = target as DayAdapter
                val callback = adapter.callback
                if (callback != null) {
                    val dayEntry = v.tag as DayEntry
                    val activity = callback.owner as TimePickerActivity
                    // A closed day only shows a message. While days are listed, a tap swaps the
                    // list for that day's time entries. While times are listed, a tap returns the
                    // entry, flagged by whether a time is set.
                    if (!dayEntry.open) {
                        Utilities.showMessage(activity.getString(R.string.day_closed_message))
                    } else if (activity.showingDays) {
                        activity.binding.titleLabel.text = activity.getString(R.string.open_time_label)
                        activity.showingDays = false
                        val dayAdapter = activity.dayAdapter
                        // The items are cleared even when the day has no time entries, which
                        // leaves the list empty.
                        dayAdapter!!.items.clear()
                        val timeSlots = dayEntry.timeEntries
                        if (timeSlots != null) {
                            dayAdapter!!.items.addAll(timeSlots)
                        }
                        dayAdapter!!.notifyDataSetChanged()
                    } else {
                        activity.returnResult(dayEntry, dayEntry.time != null)
                    }
                }
            }
        }
    }
}
