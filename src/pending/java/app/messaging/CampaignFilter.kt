/*
 * Adapts one object to three callback interfaces, casting target to whatever the called interface
 * needs. For activity results, action 0 delivers a permission grant to the activity's pending
 * callback. Any other action treats the result as a dialog outcome for a location Helper. Task
 * completion is passed on to SmartLockHandler, and the predicate compares content against a flow
 * name held in target.
 */
package app.messaging

import android.app.Activity
import androidx.activity.result.ActivityResult
import co.dorrotro.CrashReporter
import co.dorrotro.base.activity.MyAppCompatActivity
import com.firebase.ui.auth.viewmodel.smartlock.SmartLockHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent
import androidx.activity.result.ActivityResultCallback
import io.reactivex.functions.Predicate as TestPredicate
import location.Helper
import logging.ErrorLogger as TriggerLog
/**
 * Listener adapter; [action] selects how a delivered result is handled.
 */
class CampaignFilter(val target: Any, val action: Int) :
    ActivityResultCallback<Any?>,
    OnCompleteListener<Any?>,
    TestPredicate<Any?> {

    override fun onActivityResult(result: Any?) {
        // Action, target type and result type must match, or the casts throw ClassCastException.
        when (action) {
            0 -> {
                val granted = result as Boolean
                val activity = target as MyAppCompatActivity
                activity.pendingCallback?.invoke(granted)
                // Cleared after the call so the same callback is never invoked twice; this happens
                // even when it was already null.
                activity.pendingCallback = null
            }
            else -> {
                val activityResult = result as ActivityResult
                val helper = target as Helper
                // Only RESULT_OK enables location; any other code, including a cancel, logs a
                // denial to both the helper and the crash reporter.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    Helper.enableLocation(helper)
                } else {
                    helper.logDenied("denied G-Dialog")
                    CrashReporter.logMessage(
                        "No Location Data",
                        Pair("G-Dialog", "denied"),
                        "so User denied location access to app and may be location permission was granted.",
                    )
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        SmartLockHandler.a(target as SmartLockHandler, task)
    }

    /**
     * If target is "ON_FOREGROUND" and content.A() is true, this returns true at once. Otherwise
     * it returns true at the first entry of content.D() whose kind text or event name equals
     * target, and false when none matches.
     */
    override fun test(obj: Any?): Boolean {
        val content = obj as ThickContent
        val flow = target as String
        if ("ON_FOREGROUND" == flow && content.A()) {
            return true
        }
        for (trigger in content.D()) {
            if (trigger.kind.toString() == flow || trigger.event.name == flow) {
                TriggerLog.log("Trigger matched")
                return true
            }
        }
        return false
    }
}
