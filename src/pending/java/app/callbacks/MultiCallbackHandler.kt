package app.callbacks

import co.dorrotro.activities.EditEddressActivity
import co.dorrotro.analytics.ActionNotifier
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.geocode_response.GeoCodeResponse
import co.dorrotro.ui.model.InstallationIdListener
import co.dorrotro.utils.Utilities
import com.firebase.ui.auth.viewmodel.email.RecoverPasswordHandler
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.GsonBuilder

class MultiCallbackHandler(val primary: Any, val secondary: Any) : BaseDialog.ServiceConfirmListener, OnCompleteListener<Any>, com.android.volley.Response.Listener<Any?>,
f7.a_2, f7.c_2 {

    override fun apply(t: Any?): Any? {
        val counter = t as z5.O_2
        val builder = z5.O_2.F(counter)
        builder.j()
        z5.O_2.z(builder.b as z5.O_2)
        val count = counter.D() + 1L
        builder.j()
        z5.O_2.y(builder.b as z5.O_2, count)
        val updatedCounter = builder.h() as z5.O_2
        val limitsBuilder = z5.P_2.B(primary as z5.P_2)
        val key = (secondary as D5.n_2).b()
        limitsBuilder.j()
        z5.P_2.y(limitsBuilder.b as z5.P_2).put(key, updatedCounter)
        return limitsBuilder.h() as z5.P_2
    }

    override fun onConfirm(dialog: ServicesAlertDialog) {
        val activity = primary as EditEddressActivity
        (secondary as ServicesAlertDialog).dismiss()
        activity.finish()
    }

    override fun onComplete(task: Task<Any>) {
        RecoverPasswordHandler.a(primary as RecoverPasswordHandler, secondary as String, task)
    }

    override fun onResponse(json: Any?) {
        val jsonData: String = json as String
        val response = GsonBuilder().create().fromJson(jsonData, GeoCodeResponse::class.java)
        val listener = primary as (LatLng, String, String) -> Unit
        val latLng = secondary as LatLng
        // The first result of an area type gives the area, the first result of a street type gives the street
        for (result in response.getResults()) {
            for (element in result.getTypes()) {
                if (element == "sublocality" || element == "neighborhood" || element == "administrative_area_level_3") {
                    val delimiters: Array<String> = result.getFormattedAddress().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (delimiters.isEmpty()) {
                        continue
                    }
                    Utilities.hideProgress()
                    val administrative_area_level_3 = delimiters[0]
                    var main = ""
                    streetSearch@ for (streetResult in response.getResults()) {
                        for (streetType in streetResult.getTypes()) {
                            if (streetType == "street_address" || streetType == "route" || streetType == "intersection") {
                                main = streetResult.getFormattedAddress().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                                break@streetSearch
                            }
                        }
                    }
                    listener.invoke(latLng, administrative_area_level_3, main)
                    return
                }
            }
        }
        Utilities.hideProgress()
        listener.invoke(latLng, "", "")
    }

    override fun run() {
        val source = primary as z5.o_2
        val handler = source.f
        val message = source.h
        if (!message.b.c) {
            val idTask = handler.c.getId()
            idTask.addOnSuccessListener(handler.g, InstallationIdListener(handler, message))
            handler.c(message, "fiam_action", true)
        }
        val dispatcher = handler.f
        for (listener in dispatcher.b.values as Collection<z5.k_2.a_2>) {
            dispatcher.a.execute(ActionNotifier(listener, message, secondary as D5.a_2))
        }
    }
}
