/*
 * Debounced save handler for FullNameDialog: it joins the two name fields with a space and posts
 * the result as "fullName" to updateFullName through the shared Volley queue. The response and
 * error handlers receive the listener, dialog and full name.
 */
package co.dorrotro.libs.alertdialog

import android.view.View
import co.dorrotro.api.ValidationResponseHandler
import app.home.DebouncedClickListener
import network.VolleyRequestQueue as RequestQueueHolder
import org.json.JSONObject
import request.JsonObjectApiRequest as JsonRequest

class SaveFullNameListener(
    val dialog: FullNameDialog,
    val listener: FullNameDialog.NameSubmitListener,
    isAdd: Boolean
) : DebouncedClickListener() {

    override fun onSafeClick(v: View) {
        val firstName = dialog.firstNameField?.text
        val lastName = dialog.lastNameField?.text?.toString()
        val full = "$firstName $lastName"
        // The joined text always contains the space, so two empty fields give length 1 and return
        // without a request.
        if (full.length < 3) return
        val body = JSONObject().apply {
            try {
                put("fullName", full)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val url: String = "updateFullName"
        val json = JsonRequest(
            url,
            body,
            ValidationResponseHandler(listener, dialog, full),
            VolleyErrorResponseHandler(listener, dialog, full)
        )
        RequestQueueHolder.getInstance(dialog.context2).addToRequestQueue(json)
    }
}
