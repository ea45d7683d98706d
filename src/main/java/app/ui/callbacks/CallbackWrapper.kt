package app.ui.callbacks

import android.Manifest
import android.content.Intent
import android.net.Uri
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.api.Api
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.ui.model.ViewRouter
import com.freshchat.consumer.sdk.Freshchat
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import androidx.core.app.ActivityCompat as PermissionRequester
import network.ApiRequest
import network.ChatMessageWrapper
import permissions.PermissionChecker

/**
 * Callback adapter that forwards each implemented listener interface to the wrapped [target].
 */
class CallbackWrapper(val target: Any) :
    ApiRequest.Callback,
    SpeedDialView.OnActionSelectedListener {

    // The Crashlytics native-component ready case is left out: it sets a Crashlytics internal holder no served library exposes.

    override fun onResponse(payload: ChatMessageWrapper) {
        (target as Function0<*>).invoke()
    }

    /**
     * target must be a ProfileFragment or the cast throws. Every id, including unknown ones,
     * closes the speed dial and returns true.
     */
    override fun onActionSelected(item: SpeedDialActionItem): Boolean {
        val fragment = target as ProfileFragment
        when (item.id) {
            R.id.contactHistory -> { // the profile's speed dial: contact history calls customer care
                val act = fragment.requireActivity()
                if (PermissionChecker.isPermissionDenied(
                        Manifest.permission.CALL_PHONE, act
                    )
                ) {
                    // While CALL_PHONE is denied, only the permission request is made and no call
                    // starts. fragment.refreshDelayMs is passed as the request code.
                    PermissionRequester.requestPermissions(
                        fragment.requireActivity(),
                        arrayOf(Manifest.permission.CALL_PHONE),
                        fragment.refreshDelayMs
                    )
                } else {
                    // For example, a number 555 becomes the URI tel:555.
                    val uri = Uri.parse("tel:" + fragment.servicesModel.supportPhoneNumber)
                    // ACTION_CALL can still throw SecurityException if permission changes after
                    // the check. ACTION_DIAL needs no permission and only opens the dialer with
                    // the number.
                    try {
                        fragment.startActivity(Intent(Intent.ACTION_CALL, uri))
                    } catch (_: SecurityException) {
                        fragment.startActivity(Intent(Intent.ACTION_DIAL, uri))
                    }
                }
            }
            R.id.newTicket -> { // a new ticket is the feedback form
                val mainActivity = fragment.activity as MainActivity?
                ViewRouter.getInstance().sendFeedback(mainActivity)
            }
            R.id.help -> { // help is the support chat (offered once the chat is initialized)
                // The fragment must be attached to a MainActivity. The !! throws otherwise.
                val mainActivity = fragment.activity as MainActivity?
                Freshchat.showConversations(mainActivity!!)
            }
        }
        fragment.binding.speedDial.close()
        return true
    }

    // Cases for FirebaseUI's ProfileMerger and the Facebook gaming ContextSwitchDialog are left out: they call FirebaseUI / Facebook SDK internals no served library has.
}
