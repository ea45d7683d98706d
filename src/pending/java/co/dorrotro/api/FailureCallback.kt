/*
 * Serves as a string-equality predicate, an ApiRequest error listener and a Play services failure
 * listener. Errors go to Api.onVerificationError. On failure, kind 2 asks a Helper to launch the
 * location-settings resolution, and any other kind reports the exception to a CompletionObserver.
 */
package co.dorrotro.api

import android.app.PendingIntent
import android.content.IntentSender

import androidx.activity.result.IntentSenderRequest

import com.facebook.common.internal.Predicate
import com.facebook.imagepipeline.cache.AnimatedCache
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

import location.Helper

import network.ApiRequest
import network.ChatMessageWrapper

import reactive.CompletionObserver

public class FailureCallback(val target: Any, val kind: Int) :
   ApiRequest.ErrorListener,
   Predicate<Any>,
   OnFailureListener {
   public override fun apply(input: Any): Boolean {
      // Both target and input must be Strings, otherwise the cast throws.
      return target as String == input as String
   }

   public override fun onError(error: ChatMessageWrapper?) {
      Api.onVerificationError(target as (Any?) -> Unit, error)
   }

   public override fun onFailure(exception: Exception) {
      when (kind) {
         2 -> {
            val helper = target as Helper
            // A resolvable failure means the location settings can be fixed by the user
            if (exception is ResolvableApiException) {
               val rae: ResolvableApiException = exception
               try {
                  // A missing resolution throws from !! and is handled by the catch below, like a
                  // launch failure.
                  val pendingIntent: PendingIntent = rae.getStatus().getResolution()!!
                  val intentSender: IntentSender = pendingIntent.intentSender
                  // No fill-in intent and zero flag mask and values, so the resolution intent is
                  // launched as is.
                  val intentSenderRequest = IntentSenderRequest.Builder(intentSender).setFillInIntent(null).setFlags(0, 0).build()
                  helper.launcher.launch(intentSenderRequest)
               } catch (e: Exception) {
                  e.printStackTrace()
                  helper.showError("Failed to launch gps settings screen")
               }
            }
         }
         else -> {
            // onError is followed by onComplete, so the observer gets both signals in that order.
            // For kind 2, a non-resolvable exception is ignored.
            val callback = target as CompletionObserver
            callback.onError(exception)
            callback.onComplete()
         }
      }
   }
}
