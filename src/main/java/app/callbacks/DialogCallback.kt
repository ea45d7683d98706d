package app.callbacks

import app.home.InterstitialAds
import co.dorrotro.activities.BaseActivity
import co.dorrotro.api.FreshChatService
import co.dorrotro.libs.alertdialog.CustomAlertDialog
import co.dorrotro.libs.alertdialog.DialogActions
import co.dorrotro.libs.alertdialog.ListDialog as SelectionDialog
import co.dorrotro.pojos.PaymentGatewayObject
import co.dorrotro.ui.model.PaymentService
import co.dorrotro.ui.model.ViewRouter
import network.ApiRequest as NetworkCall
import network.ChatMessageWrapper as NetworkResult

/**
 * Shared callback target; [owner] is the object each callback works on.
 */
class DialogCallback(private val owner: Any) :
    DialogActions.OnClickListener,
    NetworkCall.Listener,
    SelectionDialog.OnItemSelectedListener<Any> {

    /**
     * The owner must be a (Boolean, String?) -> Unit callback, or this cast throws
     * ClassCastException.
     */
    override fun onResult(result: NetworkResult) {
        FreshChatService.getReachOutChannelIdFailed(owner as (Boolean, String?) -> Unit, result)
    }

    /**
     * The owner must be a BaseActivity. A valid user gets ads, user identification and services
     * started in that order. Anyone else is sent to the user-info screen instead.
     */
    override fun onClick(dialog: CustomAlertDialog) {
        val activity = owner as BaseActivity
        if (activity.servicesModel.isValidUser()) {
            InterstitialAds.initialize(activity.applicationContext)
            activity.identifySegmentUser()
            activity.initServices()
        } else {
            ViewRouter.getInstance().displayUserInfo(activity)
        }
    }

    // The Facebook app-events model-download case is left out: it calls Facebook SDK internals (ModelManager) and the Facebook SDK is not in the build.

    override fun onItemSelected(paymentData: Any) {
        // This cast checks only that the owner is a one-argument function. A lambda with another
        // parameter type fails when invoked, and paymentData must be a PaymentGatewayObject.
        val action = owner as (PaymentGatewayObject) -> Unit
        action.invoke(paymentData as PaymentGatewayObject)
    }

    // The FirebaseUI social-provider failure case is left out: it calls FirebaseUI's internal SocialProviderResponseHandler, which no served library has.
    
}
