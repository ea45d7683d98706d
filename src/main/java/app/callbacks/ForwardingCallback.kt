package app.callbacks

import co.dorrotro.activities.EddressPickerActivity
import co.dorrotro.api.Api
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.AddressObject
import com.android.volley.Response

/**
 * Two roles. onConfirm needs an EddressPickerActivity target and an AddressObject argument.
 * onResponse needs a Function0 target and a MyAppCompatActivity argument.
 */
class ForwardingCallback(val target: Any?, val argument: Any?) :
    BaseDialog.ServiceConfirmListener,
    Response.Listener<Any?> {

    override fun onConfirm(dialog: ServicesAlertDialog) {
        val activity = target as EddressPickerActivity
        val model = activity.servicesModel
        val address = argument as AddressObject
        model.deliveryEddress = address
        // Both flags are set before onAddressSelected, so that call already sees them.
        model.recalculateDeliveryPrice = true
        activity.addressSelected = true
        activity.onAddressSelected(address, true)
    }

    // The androidx fragment animator-cancel case and FirebaseUI's email-link sign-in case are left out: they use androidx's internal
    // SpecialEffectsController (with a minified listener type) and FirebaseUI's internal EmailLinkSignInHandler, which no served library exposes.

    override fun onResponse(response: Any?) {
        // The profile request succeeded: store the user's fields, then continue
        val context = argument as MyAppCompatActivity
        response as co.dorrotro.pojos.ProfileResponse
        // All six fields are saved before target runs, so the continuation can read them. The key
        // strings are the names readers must use.
        val storage = helpers.SharedPrefs
        storage.save(context, response.uid, "uid")
        storage.save(context, response.phoneNumber, "phoneNumber")
        storage.save(context, response.fullName, "fullName")
        storage.save(context, response.gender, "gender")
        storage.save(context, response.birthDate, "birthdate")
        storage.save(context, response.email, "email")
        (target as Function0<*>).invoke()
    }
}
