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
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.firebase.ui.auth.viewmodel.idp.SocialProviderResponseHandler
import com.google.android.gms.tasks.OnFailureListener
import network.ApiRequest as NetworkCall
import network.ChatMessageWrapper as NetworkResult
import java.io.File

/**
 * Shared callback target; [owner] is the object each callback works on.
 */
class DialogCallback(private val owner: Any) :
    DialogActions.OnClickListener,
    NetworkCall.Listener,
    SelectionDialog.OnItemSelectedListener<Any>,
    FileDownloadTask.Callback,
    OnFailureListener {

    override fun onResult(result: NetworkResult) {
        FreshChatService.getReachOutChannelIdFailed(owner as (Boolean, String?) -> Unit, result)
    }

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

    override fun onComplete(file: File) {
        ModelManager.TaskHandler.Companion.b(owner as List<ModelManager.TaskHandler>, file)
    }

    override fun onItemSelected(paymentData: Any) {
        val action = owner as (PaymentGatewayObject) -> Unit
        action.invoke(paymentData as PaymentGatewayObject)
    }

    override fun onFailure(e: Exception) {
        SocialProviderResponseHandler.b(owner as SocialProviderResponseHandler, e)
    }
    
}
