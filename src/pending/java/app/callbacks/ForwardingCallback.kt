package app.callbacks

import android.animation.Animator
import android.util.Log
import androidx.fragment.app.SpecialEffectsController
import co.dorrotro.activities.EddressPickerActivity
import co.dorrotro.api.Api
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.AddressObject
import com.android.volley.Response
import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ForwardingCallback(val target: Any?, val argument: Any?) :
    BaseDialog.ServiceConfirmListener,
    N.c_2.a_2,
    Response.Listener<Any?>,
    OnCompleteListener<Any?> {

    override fun onConfirm(dialog: ServicesAlertDialog) {
        val activity = target as EddressPickerActivity
        val model = activity.servicesModel
        val address = argument as AddressObject
        model.deliveryEddress = address
        model.recalculateDeliveryPrice = true
        activity.addressSelected = true
        activity.onAddressSelected(address, true)
    }

    override fun onCancel() {
        val operation = argument as SpecialEffectsController.Operation
        (target as Animator).end()
        if (Log.isLoggable("FragmentManager", 2)) {
            operation.toString()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        EmailLinkSignInHandler.c(target as EmailLinkSignInHandler, argument as String, task)
    }

    override fun onResponse(response: Any?) {
        // The profile request succeeded: store the user's fields, then continue
        val context = argument as MyAppCompatActivity
        response as co.dorrotro.pojos.ProfileResponse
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
