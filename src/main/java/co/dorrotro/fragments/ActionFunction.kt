/*
 * Wraps three unrelated actions behind one no-argument function, picked by id and applied to arg,
 * which must have the type that branch casts it to. Id 0 refreshes a basket and signals a cart
 * update. Id 1 loads a scale-in animation. Any other id asks for the audio-recording permission.
 */
package co.dorrotro.fragments

import android.Manifest
import android.view.animation.AnimationUtils
import co.dorrotro.PermissionResultHandler
import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.libs.alertdialog.FullNameDialog
import co.dorrotro.ui.model.EventManager
import co.dorrotro.voicenote.VoiceNoteRecorder

class ActionFunction(private val arg: Any, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        // The result type is Any. Branch 1 returns the loaded Animation and the other branches
        // return Unit, so a caller that uses the value must know which id it built.
        return when (id) {
            0 -> {
                val basketFragment = arg as BasketFragment
                basketFragment.refreshBasket()
                EventManager.getInstance().updateCart()
                Unit
            }
            1 -> {
                val dialog = arg as FullNameDialog
                AnimationUtils.loadAnimation(
                    dialog.context2,
                    R.anim.animate_scale_in
                )
            }

            else -> {
                val voiceNoteRecorder = arg as VoiceNoteRecorder
                val activity: MyAppCompatActivity = voiceNoteRecorder.listener!!.controller!!.activity!!
                // The pending callback is set before the launch, so it is already in place when
                // the permission result comes back to the activity.
                activity.pendingCallback = PermissionResultHandler(voiceNoteRecorder, 1)
                activity.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                Unit
            }
        }
    }
}
