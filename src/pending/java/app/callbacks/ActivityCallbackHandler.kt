package app.callbacks

import android.content.Context
import android.content.Intent
import androidx.credentials.playservices.HiddenActivity
import androidx.fragment.app.FragmentActivity
import co.dorrotro.R
import co.dorrotro.activities.CreateEddressActivity
import co.dorrotro.analytics.Segment
import co.dorrotro.fragments.CurrencyOrVoiceNoteHandler
import co.dorrotro.libs.alertdialog.ReferralInvites
import co.dorrotro.libs.alertdialog.ServicesAlertAction
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.utils.Utilities
import com.adjust.sdk.OnDeeplinkResolvedListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.internal.firebase.inappmessaging.v1.`CampaignProto$ThickContent`
import components.DependencyContainer
import components.InstanceFactory
import components.QualifiedKey
import core.AppInstance
import credentials.SignInErrors
import events.Event
import events.EventEmitter
import io.reactivex.functions.Predicate as Condition
import heartbeat.HeartbeatSink
import inapp.CampaignStreamManager
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import com.google.firebase.platforminfo.UserAgentPublisher as UserAgentSource
import java.util.concurrent.Executor

class ActivityCallbackHandler(val target: Any) : OnSuccessListener<Any?>, OnFailureListener, EventEmitter.Listener, ServicesAlertAction.Listener, InstanceFactory, OnDeeplinkResolvedListener, Condition<Any?> {
    override fun onEvent(item: Event?) {
        (target as CurrencyOrVoiceNoteHandler).invoke(null)
    }

    override fun create(container: DependencyContainer): Any {
        val app = container[Context::class.java]
        val appKey = container[AppInstance::class.java].getKey()
        val inAppMessageStreamManager = container.getSet(HeartbeatSink::class.java)
        val appInstanceIdListeners = container.getProvider(UserAgentSource::class.java)
        val backgroundExecutor = container.getQualified(target as QualifiedKey) as Executor
        return com.google.firebase.heartbeatinfo.a_2(
            app,
            appKey,
            inAppMessageStreamManager,
            appInstanceIdListeners,
            backgroundExecutor
        )
    }

    override fun onAction(alert: ServicesAlertDialog?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        val activity = target as FragmentActivity
        val resource = activity.resources.getString(R.string.flavor_name)
        val share = resource == "partnerbrand"
        val model = ReferralInvites.servicesModel
        if (share) {
            if (model.referralLink != null) {
                val referralLinkText =  activity.resources.getString(R.string.separator) + " \n " + model.referralLink
                shareIntent.putExtra(Intent.EXTRA_TEXT, referralLinkText)
            }
        } else {
            if (model.referralLink != null) {
                val referralLinkText = model.referralLink
                shareIntent.putExtra(Intent.EXTRA_TEXT, referralLinkText)
            }
        }
        shareIntent.type = "text/plain"
        activity.startActivityForResult(
            Intent.createChooser(
                shareIntent,
                activity.getString(R.string.app_share_via) + activity.getString(R.string.app_label)
            ), 324
        )
        Segment.appShared()
    }

    override fun onDeeplinkResolved(deeplink: String?) {
        (target as DeepLinkResolver).invoke(deeplink!!)
    }

    override fun onFailure(e: Exception) {
        target as HiddenActivity
        var errorStatus = "GET_NO_CREDENTIALS"
        if (e is ApiException && SignInErrors.interruptedStatusCodes.contains(e.statusCode))
            errorStatus = "GET_INTERRUPTED"
        target.a(target.a!!, errorStatus, "During begin sign in, failure response from one tap: ${e.message}")
    }

    override fun onSuccess(response: Any?) {
        val activity = target as CreateEddressActivity
        response as FetchPlaceResponse
        val latLng = response.place
        activity.map.moveCamera(CameraUpdates.newLatLngZoom(latLng.latLng, Utilities.defaultMapZoom))
    }

    override fun test(content: Any?): Boolean {
        val campaignProto = content as `CampaignProto$ThickContent`
        target as CampaignStreamManager
        if (target.testDeviceHelper.isTestDevice)
            return true
        val startTimeMillis: Long
        val endTimeMillis: Long
        if (campaignProto.B() == `CampaignProto$ThickContent`.PayloadCase.VANILLA_PAYLOAD) {
            startTimeMillis = campaignProto.E().A()
            endTimeMillis = campaignProto.E().x()
        }
        else if (campaignProto.B() == `CampaignProto$ThickContent`.PayloadCase.EXPERIMENTAL_PAYLOAD) {
            startTimeMillis = campaignProto.z().A()
            endTimeMillis = campaignProto.z().x()
        }
        else
            return false
        val currentTimeMillis = target.clock.now()
        return (currentTimeMillis > startTimeMillis && currentTimeMillis < endTimeMillis)
    }
}
