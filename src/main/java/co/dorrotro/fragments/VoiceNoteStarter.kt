/*
 * Starts voice note processing on the fragment's controller, passing a VoiceNoteCallback that
 * carries the fragment and the captured payment option, tip option and comments.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.PaymentOption
import co.dorrotro.ui.model.TipOption

class VoiceNoteStarter(
    val fragment: CheckoutFragment,
    val paymentOption: PaymentOption?,
    val tipOption: TipOption?,
    val additionalComments: String?
) : Function0<Unit> {
    override fun invoke() {
        fragment.voiceNoteController.processVoiceNote(
            VoiceNoteCallback(fragment, paymentOption, tipOption, additionalComments)
        )
    }
}
