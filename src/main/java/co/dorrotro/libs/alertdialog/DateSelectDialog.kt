/*
 * Shows a date picker that starts on today and cannot go past it, and hands the chosen date string
 * to onDateSelected when confirmed. The confirm button goes through SwitchClickListener kind 0,
 * which acts only once selectedDate is non-empty.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.content.Context
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import co.dorrotro.fragments.FragmentClickHandler
import java.util.Calendar
import org.joda.time.DateTime

class DateSelectDialog(context: Context, val onDateSelected: (String) -> Unit): BaseDialog2(context, true) {

    /**
     * While null or empty, confirming does nothing.
     */
    var selectedDate: String? = null
    val datePicker: DatePicker?
    val confirmButton: Button?
    val cancelLabel: TextView?

    init {
        createDialog()

        datePicker = findViewViaId(R.id.datePicker) as DatePicker?
        confirmButton = findViewViaId(R.id.checkout) as Button?
        cancelLabel = findViewViaId(R.id.cancel_label) as TextView?

        val currentDate = DateTime()
        // The Joda time is copied into a Calendar to read year, zero-based month and day, the form
        // DatePicker.init takes.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = currentDate.millis
        }

        datePicker?.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            DateChangedListener(this)
        )

        // Capping at the current instant keeps future dates out of reach.
        datePicker?.maxDate = currentDate.millis

        currentDate.toString()

        confirmButton?.setOnClickListener(SwitchClickListener(this, 0))

        cancelLabel?.setOnClickListener(FragmentClickHandler(this, 2))
    }

    override fun getContainerLayout(): Int = R.layout.dialog_datepicker
}
