/*
 * Handles a choice in the gender dialog. It maps the chosen index to a one-letter code, writes the
 * matching label into the sheet's gender field and queues an "updateGender" JSON request on the
 * shared Volley queue. GenderUpdateListener2 receives the sheet and the code, and
 * ActivityCallbackHandler is the second listener.
 */
package co.dorrotro.fragments

import android.content.DialogInterface
import co.dorrotro.ActivityCallbackHandler
import network.VolleyRequestQueue as RequestQueueHolder
import org.json.JSONObject
import request.JsonObjectApiRequest as JsonRequest

internal class GenderSelectionListener(val sheet: UserDetailsSheet) : DialogInterface.OnClickListener {
	override fun onClick(di: DialogInterface?, i: Int) {
		val genderString: String?
		// Option 0 is male, option 1 is female, anything else is other
		genderString = if (i == 0) {
			"m"
		} else if (i == 1) {
			"f"
		} else {
			"o"
		}
		// The same index i selects the label from genderOptions, so genderOptions must be non-null
		// and contain index i.
		sheet.binding.genderField.setText(sheet.genderOptions!![i])
		val jsonObject = JSONObject()
		try {
			jsonObject.put("gender", genderString)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		val jsonObjReq = JsonRequest(
					"updateGender",
					jsonObject,
					GenderUpdateListener2(sheet,genderString),
					ActivityCallbackHandler(sheet)
				)
		RequestQueueHolder.getInstance(sheet.context).addToRequestQueue(jsonObjReq)
	}
}
