package listeners

import android.view.View
import co.dorrotro.components.OrderVoiceAndImageDialog
import co.dorrotro.libs.alertdialog.PaymentOptionDialog

/** Click listener shared by several screens; [type] is the place that creates it. */
class SecondaryClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> { // OrderVoiceAndImageDialog: record again
                val dialog = target as OrderVoiceAndImageDialog
                // In order: the player is released, the file is deleted, the source is cleared,
                // and then the views reset.
                dialog.releasePlayer()
                // A dialog without a recording file skips the delete.
                dialog.recordingFile?.delete()
                dialog.audioSource = null
                dialog.resetViews()
            }
            else -> { // PaymentOptionDialog: the summary line confirms the current choice
                val dialog = target as PaymentOptionDialog
                // With nothing chosen, the tap is ignored and the dialog stays open.
                val option = dialog.selectedOption ?: return
                dialog.hide()
                dialog.onPaymentSelected.invoke(dialog.mode, option)
            }
        }
    }
}
