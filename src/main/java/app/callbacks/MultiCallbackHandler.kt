package app.callbacks

import co.dorrotro.activities.EditEddressActivity
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.geocode_response.GeoCodeResponse
import co.dorrotro.utils.Utilities
import com.google.android.gms.maps.model.LatLng
import com.google.gson.GsonBuilder

/**
 * primary and secondary differ per callback: for onConfirm, the activity to finish and the dialog
 * to dismiss; for onResponse, a (LatLng, area, street) listener and the queried LatLng.
 */
class MultiCallbackHandler(val primary: Any, val secondary: Any) : BaseDialog.ServiceConfirmListener, com.android.volley.Response.Listener<Any?> {

    // The In-App Messaging rate-limit counter case is left out: it uses minified In-App Messaging internals (z5.*, D5.*) no served library has.

    override fun onConfirm(dialog: ServicesAlertDialog) {
        val activity = primary as EditEddressActivity
        (secondary as ServicesAlertDialog).dismiss()
        activity.finish()
    }

    // The FirebaseUI password-recovery completion case is left out: it calls FirebaseUI's internal RecoverPasswordHandler, which no served library has.

    override fun onResponse(json: Any?) {
        // The response must be a String of geocode JSON; any other type throws.
        val jsonData: String = json as String
        val response = GsonBuilder().create().fromJson(jsonData, GeoCodeResponse::class.java)
        val listener = primary as (LatLng, String, String) -> Unit
        val latLng = secondary as LatLng
        // The first result of an area type gives the area, the first result of a street type gives the street
        for (result in response.getResults()) {
            for (element in result.getTypes()) {
                if (element == "sublocality" || element == "neighborhood" || element == "administrative_area_level_3") {
                    // Trailing empty parts are dropped: "A, B," gives ["A", " B"].
                    val delimiters: Array<String> = result.getFormattedAddress().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // An address made only of commas splits to nothing, so the next type is tried.
                    if (delimiters.isEmpty()) {
                        continue
                    }
                    Utilities.hideProgress()
                    val administrative_area_level_3 = delimiters[0]
                    var main = ""
                    streetSearch@ for (streetResult in response.getResults()) {
                        for (streetType in streetResult.getTypes()) {
                            if (streetType == "street_address" || streetType == "route" || streetType == "intersection") {
                                // Keeps the untrimmed text before the first comma: "12 Main St,
                                // City" gives "12 Main St". When no street result exists, main
                                // stays "".
                                main = streetResult.getFormattedAddress().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                                break@streetSearch
                            }
                        }
                    }
                    listener.invoke(latLng, administrative_area_level_3, main)
                    // Only the first area match is reported, and the listener is called exactly
                    // once.
                    return
                }
            }
        }
        Utilities.hideProgress()
        // With no area result, both area and street are passed as empty strings.
        listener.invoke(latLng, "", "")
    }

    // The In-App Messaging action-click dispatch case is left out: it uses minified In-App Messaging internals (z5.*, D5.*) no served library has.
}
