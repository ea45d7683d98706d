/*
 * Serves two unrelated roles, chosen by which interface method is called: onConfirm casts target
 * to MainActivity and onResponse casts it to SettingsActivity. Any other target makes the cast
 * throw ClassCastException.
 */
package app.callbacks

import android.widget.Toast
import app.home.PreferenceStore
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.activities.SettingsActivity
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.utils.Utilities
import com.android.volley.Response
import org.json.JSONObject

/**
 * Shared callback: "sign in" of the login prompt of [MainActivity], and the answer of the full-name
 * update of [SettingsActivity].
 */
class LoginDialogListener(private val target: Any) : BaseDialog.ServiceConfirmListener, Response.Listener<Any?> {
    override fun onConfirm(servicesAlertDialog: ServicesAlertDialog) {
        // The dialog is dismissed first; login still gets the dialog's root view.
        servicesAlertDialog.dismiss()
        val activity = target as MainActivity
        activity.login(servicesAlertDialog.rootView)
    }

    override fun onResponse(response: Any?) {
        val activity = target as SettingsActivity
        // The response has to be a JSONObject; message and description are read from it.
        val json = response as JSONObject
        val message = Utilities.getJsonString("message", json)
        val description = Utilities.getJsonString("description", json)
        // Only a message equal to "valid" saves the name. For example, a field holding " abc " is
        // stored as "abc" with the key "fullName".
        if (message == "valid") {
            PreferenceStore.putPreference(activity.context, activity.binding.nameField.text.toString().trim(), "fullName")
        } else {
            // Otherwise the server's description is shown; when it is empty, the generic error
            // text is shown instead.
            Toast.makeText(activity.context, description.ifEmpty { activity.getString(R.string.something_went_wrong) }, Toast.LENGTH_SHORT).show()
        }
    }
}
