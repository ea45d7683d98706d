package co.dorrotro.fragments

import app.home.ItemSelectionCallback
import android.app.Activity
import android.content.Context
import co.dorrotro.ActionCallback
import co.dorrotro.R
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.PromptDialog as InputDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.ui.model.ServicesModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.webengage.sdk.android.WebEngage
import logging.ErrorLogger

/**
 * Each callback casts arg and arg3 to its own types: Context and ItemSelectionCallback for input,
 * CheckoutFragment and DeferredAction for the alert, Activity and ActionCallback for the task.
 */
class TokenAndLoginHandler(private val id: Int, private val arg: Any, private val arg3: Any) : BaseDialog.ServiceConfirmListener, InputDialog.InputConfirmListener, OnCompleteListener<Any?> {
    override fun onConfirm(s: String?, b: Boolean?) {
        ServicesModel.handleInputConfirm(arg as Context, arg3 as ItemSelectionCallback<*>, s, b)
    }

    /**
     * The flag is set before the deferred action runs.
     */
    override fun onConfirm(dialog: ServicesAlertDialog?) {
        (arg as CheckoutFragment).seaAreaAlertShown = true
        (arg3 as DeferredAction).invoke()
    }

    override fun onComplete(task: Task<Any?>) {
        when (id) {
            // The FirebaseUI welcome-back password sign-in case is left out: it calls FirebaseUI's internal WelcomeBackPasswordHandler, which no served library has.
            else -> {
                // On failure the error is logged and the callback is never invoked.
                if (!task.isSuccessful) {
                    ErrorLogger.instance.logError("Fetching FCM registration token failed : " + task.exception)
                    return
                }

                val token = task.result as String?
                val requireContext = arg as Activity
                // A null token is not sent to the services model, but is still passed to WebEngage
                // when that flag is on.
                if (task.result != null) {
                    ServicesModel.instance().updateToken(requireContext, token)
                }
                if (requireContext.resources.getBoolean(R.bool.use_webengage_notifications)) {
                    WebEngage.get().setRegistrationID(token)
                }
                // The callback gets true whenever the task succeeded, even if the token was null.
                val success = true
                (arg3 as ActionCallback).invoke(success)
            }
        }
    }

    // The In-App Messaging rate-limit check case is left out: it uses minified In-App Messaging internals (z5.*, D5.*) no served library has.
}
