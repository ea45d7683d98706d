package co.dorrotro.fragments

import android.util.Log
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason

internal class DeferredActionRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val binding = (target as UserDetailsSheet).binding
                binding.nameField.requestFocus()
            }

            1 -> {
                val flushReason = target as FlushReason
                AppEventQueue.b(flushReason)
            }

            else -> {
                val request = target as com.google.firebase.messaging.V_2.a_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: ${request.a.action} finishing.",
                )
                request.b.trySetResult(null)
            }
        }
    }
}
