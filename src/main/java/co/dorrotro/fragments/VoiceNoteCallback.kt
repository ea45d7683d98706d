package co.dorrotro.fragments

import co.dorrotro.pojos.PaymentOption
import co.dorrotro.ui.model.TipOption

/**
 * The checkout's voice note is ready ([VoiceNoteStarter]): the order is placed with it and the additional comments.
 */
class VoiceNoteCallback(
    val fragment: CheckoutFragment,
    val paymentOption: PaymentOption?,
    val tipOption: TipOption?,
    val additionalComments: String?
) : (String?) -> Unit {
    override fun invoke(voiceNote: String?) {
        // A blank comment leaves the fragment's current customNote as it is.
        if (!additionalComments.isNullOrBlank()) fragment.customNote = additionalComments
        // This is set even when null, and replaces any earlier note.
        fragment.voiceNote = voiceNote
        fragment.placeOrder(paymentOption, tipOption, null)
    }
}
