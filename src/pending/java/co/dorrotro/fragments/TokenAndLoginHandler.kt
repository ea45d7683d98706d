package co.dorrotro.fragments

import D5.n_2
import app.home.ItemSelectionCallback
import android.app.Activity
import android.content.Context
import co.dorrotro.ActionCallback
import co.dorrotro.R
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.PromptDialog as InputDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.ui.model.ServicesModel
import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthCredential
import com.webengage.sdk.android.WebEngage
import f7.d_2
import logging.ErrorLogger
import z5.O_2
import z5.Q_2

class TokenAndLoginHandler(private val id: Int, private val arg: Any, private val arg3: Any) : BaseDialog.ServiceConfirmListener, InputDialog.InputConfirmListener, OnCompleteListener<Any?>, d_2 {
    override fun onConfirm(s: String?, b: Boolean?) {
        ServicesModel.handleInputConfirm(arg as Context, arg3 as ItemSelectionCallback, s, b)
    }

    override fun onConfirm(dialog: ServicesAlertDialog?) {
        (arg as CheckoutFragment).seaAreaAlertShown = true
        (arg3 as DeferredAction).invoke()
    }

    override fun onComplete(task: Task<Any?>) {
        when (id) {
            2 -> {
                WelcomeBackPasswordHandler.a(arg as WelcomeBackPasswordHandler, arg3 as EmailAuthCredential, task as Task<AuthResult?>)
            }

            else -> {
                if (!task.isSuccessful) {
                    ErrorLogger.instance.logError("Fetching FCM registration token failed : " + task.exception)
                    return
                }

                val token = task.result as String?
                val requireContext = arg as Activity
                if (task.result != null) {
                    ServicesModel.instance().updateToken(requireContext, token)
                }
                if (requireContext.resources.getBoolean(R.bool.use_webengage_notifications)) {
                    WebEngage.get().setRegistrationID(token)
                }
                val success = true
                (arg3 as ActionCallback).invoke(success)
            }
        }
    }

    override fun test(t: Any?): Boolean {
        val token = t as O_2
        val previousTime = (arg as Q_2).b.now() - token.C()
        val minTime = (arg3 as n_2).c()
        val minCredits = (arg3 as n_2).a()
        return (previousTime > minTime) || (token.D() < minCredits)
    }
}
