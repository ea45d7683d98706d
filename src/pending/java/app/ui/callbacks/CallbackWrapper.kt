package app.ui.callbacks

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.util.Log
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.api.Api
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.ui.model.ViewRouter
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.firebase.ui.auth.data.remote.ProfileMerger
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import androidx.core.app.ActivityCompat as PermissionRequester
import network.ApiRequest
import network.ChatMessageWrapper
import permissions.PermissionChecker
import values.ValueProvider
import values.ValueSource

/**
 * Callback adapter that forwards each implemented listener interface to the wrapped [target].
 */
class CallbackWrapper(val target: Any) :
    ValueSource.Listener,
    ApiRequest.Callback,
    SpeedDialView.OnActionSelectedListener,
    DaemonRequest.Callback,
    Continuation<Any?, Any?> {

    override fun onValueReady(provider: ValueProvider) {
        val holder = target as StateHolder
        Log.isLoggable("FirebaseCrashlytics", 3)
        val state = provider.get() as ReadyValue
        holder.state.set(state)
    }

    override fun onResponse(payload: ChatMessageWrapper) {
        (target as Function0<*>).invoke()
    }

    override fun onActionSelected(item: SpeedDialActionItem): Boolean {
        val fragment = target as ProfileFragment
        when (item.id) {
            R.id.sdb_action_customer_care -> {
                val act = fragment.requireActivity()
                if (PermissionChecker.isPermissionDenied(
                        Manifest.permission.CALL_PHONE, act
                    )
                ) {
                    PermissionRequester.requestPermissions(
                        fragment.requireActivity(),
                        arrayOf(Manifest.permission.CALL_PHONE),
                        fragment.refreshDelayMs
                    )
                } else {
                    val uri = Uri.parse("tel:" + fragment.servicesModel.supportPhoneNumber)
                    try {
                        fragment.startActivity(Intent(Intent.ACTION_CALL, uri))
                    } catch (_: SecurityException) {
                        fragment.startActivity(Intent(Intent.ACTION_DIAL, uri))
                    }
                }
            }
            R.id.sdb_action_feedback -> {
                val mainActivity = fragment.activity as MainActivity?
                ViewRouter.getInstance().sendFeedback(mainActivity)
            }
            R.id.sdb_action_support -> {
                val mainActivity = fragment.activity as MainActivity?
                Freshchat.showConversations(mainActivity!!)
            }
        }
        fragment.binding.speedDial.close()
        return true
    }

    override fun then(task: Task<Any?>): Any? {
        return ProfileMerger.a(target as AuthResult, task)
    }

    override fun onCompleted(response: GraphResponse) {
        ContextSwitchDialog.a(target as ContextSwitchDialog, response)
    }
}
