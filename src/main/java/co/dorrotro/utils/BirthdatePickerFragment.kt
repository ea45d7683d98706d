/*
 * Shows a date picker capped at today. Once a date is chosen, it sends the date under "birthdate"
 * in a JSON body to the "updateBirthdate" request on the shared request queue, with the response
 * and error listeners handling the reply. The shown field is updated at once, without waiting for
 * that reply.
 */
package co.dorrotro.utils

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import co.dorrotro.ui.model.BirthdateErrorListener
import java.util.Calendar
import network.VolleyRequestQueue as RequestQueueHolder
import org.json.JSONObject
import request.JsonObjectApiRequest as JsonRequest

/** Asks for the birthdate and saves it; [dateField] shows it, and is null in a picker the system rebuilt (as on rotation). */
class BirthdatePickerFragment(private val dateField: TextView? = null) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val cal = Calendar.getInstance()
        val y = cal[Calendar.YEAR]
        val m = cal[Calendar.MONTH]
        val d = cal[Calendar.DAY_OF_MONTH]
        // Use the current date as the default date in the picker
        val datePickerDialog = DatePickerDialog(requireActivity(), this, y, m, d)
        // Capping at the current moment keeps future dates out of reach.
        datePickerDialog.datePicker.maxDate = cal.timeInMillis
        return datePickerDialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // Picker months run from zero, so 5 March 1990 arrives as month 2 and is sent as
        // "5-3-1990".
        val date = "$day-${month + 1}-$year"
        Utilities.debugMode
        val jsonObject = JSONObject()
        try {
            jsonObject.put("birthdate", date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val dateDisplay = "$day / ${month + 1} / $year"
        val context = context
        val request = JsonRequest(
            "updateBirthdate",
            jsonObject,
            BirthdateResponseListener(this, context, dateDisplay),
            BirthdateErrorListener(this, context)
        )
        RequestQueueHolder.getInstance(context).add(request)
        // Skipped when no field was given.
        dateField?.text = dateDisplay
    }
}
