package co.dorrotro.fragments

import dialogs.AlertDialogBuilder as ConfirmDialog
import co.dorrotro.R
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.ui.model.ServicesModel
import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler
import com.firebase.ui.auth.viewmodel.idp.LinkingSocialProviderResponseHandler
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthCredential
import dialogs.DialogResultAction

class CheckoutResultHandler(private val id: Int, private val arg: Any, private val arg3: Any) : BaseDialog.ServiceConfirmListener, ServicesModel.ResultCallback, OnSuccessListener<Any?> {
    override fun onConfirm(dialog: ServicesAlertDialog?) {
        val fragment = arg as CheckoutFragment
        val context = fragment.requireContext()

        val callback = arg3 as BooleanResultFunction
        val baseDialog = ConfirmDialog(context, false, DialogResultAction(callback, 1))
        val parts = fragment.getString(R.string.order_reopen_cnf_msg2).split("[]").toTypedArray()

        baseDialog.setMessage(parts[0] + " " + fragment.binding.addressBarText.text + ". " + parts[1])
        baseDialog.setPositiveText(fragment.getString(R.string.new_address))
        baseDialog.setNegativeText(fragment.getString(R.string.remove_group))
        baseDialog.show()
    }

    override fun onSuccess(result: Any?) {
        when (id) {
            2 -> {
                val emailCredential = arg3 as EmailAuthCredential
                WelcomeBackPasswordHandler.f(arg as WelcomeBackPasswordHandler, emailCredential, result as AuthResult?)
            }

            else -> {
                val credential = arg3 as AuthCredential
                LinkingSocialProviderResponseHandler.c(arg as LinkingSocialProviderResponseHandler, credential, result as AuthResult?)
            }
        }
    }

    override fun onResult(result: Any?) {
        val callback = arg3 as ProductFragment.AddToCartCallback
        ServicesModel.handleProductCallbackResult(arg as ServicesModel, callback, result as Boolean?)
    }
}
