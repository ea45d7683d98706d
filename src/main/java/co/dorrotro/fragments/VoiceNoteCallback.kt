package co.dorrotro.fragments

import co.dorrotro.pojos.PaymentOption
import co.dorrotro.ui.model.TipOption

/**
 * The checkout's voice note is ready ([VoiceNoteStarter]): the order is placed with the additional comments.
 * The order request ([co.dorrotro.pojos.PurchaseOrderParam]) holds no voice note field, so the recording is not sent.
 */
class VoiceNoteCallback(
    val fragment: CheckoutFragment,
    val paymentOption: PaymentOption?,
    val tipOption: TipOption?,
    val additionalComments: String?
) : (String?) -> Unit {
    override fun invoke(voiceNote: String?) {
        if (!additionalComments.isNullOrBlank()) fragment.customNote = additionalComments
        fragment.placeOrder(paymentOption, tipOption, null)
    }
}
