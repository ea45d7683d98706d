/*
 * Wraps two UI reactions as a no-argument function returning Any. Case 0 shows a connection-error
 * snackbar on the settings activity, and any other id notifies an audio player's listener with the
 * player itself.
 */
package app.callbacks

import co.dorrotro.R
import co.dorrotro.activities.SettingsActivity
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.voicenote.AudioPlayer

/**
 * No-argument callback whose behaviour is chosen by [caseId].
 */
class SwitchFunction0(
    private val target: Any,
    private val caseId: Int,
) : () -> Any {

    override fun invoke(): Any {
        when(caseId){
            0 ->{
                (target as SettingsActivity).let {
                    ViewRouter.getInstance().showSnack(
                        it,
                        R.string.something_went_wrong_please_check_internet_connection_and_try
                    )
                }
            }
            else -> (target as AudioPlayer).let { it.listener.onUpdate(it) }
        }
        // Every case returns Unit.
        return Unit
    }
}
