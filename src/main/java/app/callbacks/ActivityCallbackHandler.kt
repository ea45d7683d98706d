package app.callbacks

import android.content.Intent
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
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import events.Event
import events.EventEmitter
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates

/**
 * Each override casts target to the type its callback needs, so a handler built with the wrong
 * target throws ClassCastException once that callback fires.
 */
class ActivityCallbackHandler(val target: Any) : OnSuccessListener<Any?>, EventEmitter.Listener, ServicesAlertAction.Listener, OnDeeplinkResolvedListener {
    override fun onEvent(item: Event?) {
        (target as CurrencyOrVoiceNoteHandler).invoke(null)
    }

    // The Firebase heartbeat component factory case is left out: it builds a Firebase internal class (minified heartbeatinfo.a_2) no served library exposes.

    override fun onAction(alert: ServicesAlertDialog?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        val activity = target as FragmentActivity
        val resource = activity.resources.getString(R.string.flavor_name)
        // Only the "partnerbrand" flavor puts the separator string and a line break in front of
        // the link.
        val share = resource == "partnerbrand"
        val model = ReferralInvites.servicesModel
        if (share) {
            // With a null referralLink no EXTRA_TEXT is added, but the chooser still opens.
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
        // The chooser's result comes back to the activity under request code 324.
        activity.startActivityForResult(
            Intent.createChooser(
                shareIntent,
                activity.getString(R.string.app_share_via) + activity.getString(R.string.app_label)
            ), 324
        )
        // This is logged when the chooser opens, whether or not the user goes on to share.
        Segment.appShared()
    }

    /**
     * A null resolved link throws NullPointerException here.
     */
    override fun onDeeplinkResolved(deeplink: String?) {
        (target as DeepLinkResolver).invoke(deeplink!!)
    }

    // The androidx.credentials HiddenActivity failure case is left out: it calls credentials-play-services internals no served library has.

    override fun onSuccess(response: Any?) {
        val activity = target as CreateEddressActivity
        // This throws ClassCastException if the successful task result is not a
        // FetchPlaceResponse.
        response as FetchPlaceResponse
        val latLng = response.place
        activity.map.moveCamera(CameraUpdates.newLatLngZoom(latLng.latLng, Utilities.defaultMapZoom))
    }

    // The In-App Messaging campaign time filter case is left out: it reads In-App Messaging internal protos no served library has.
}
