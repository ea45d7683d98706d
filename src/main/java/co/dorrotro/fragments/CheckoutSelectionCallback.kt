/*
 * Chooses the next checkout step after a yes/no answer. A refusal or a virtual current address
 * goes straight to VoiceNoteStarter. Any other case opens the address editor so the order's
 * address can be edited first.
 */
package co.dorrotro.fragments

import android.content.Intent
import co.dorrotro.activities.CreateEddressActivity
import co.dorrotro.pojos.PaymentOption
import co.dorrotro.ui.model.TipOption
import co.dorrotro.utils.Utilities

internal class CheckoutSelectionCallback(
    private val fragment: CheckoutFragment,
    private val paymentOption: PaymentOption,
    private val tipOption: TipOption,
    private val promoCode: String,
) : Function1<Boolean, Unit> {

    override fun invoke(proceed: Boolean) {
        if (!proceed) {
            VoiceNoteStarter(fragment, paymentOption, tipOption, null).invoke()
            return
        }
        val bean = fragment.servicesModel
        if (bean.currentAddress.isVirtual) {
            VoiceNoteStarter(fragment, paymentOption, tipOption, null).invoke()
        } else {
            // The address to edit reaches the editor through the shared Utilities.editingAddress
            // field, not the intent, so it must be set before the activity starts.
            Utilities.editingAddress = bean.currentAddress
            val intent = Intent(fragment.requireContext(), CreateEddressActivity::class.java)
            intent.putExtra("editOrder", true)
            intent.putExtra("isHLS", false)
            intent.putExtra("activeService", fragment.activeService.slug)
            intent.putExtra("DontGoToUserLocation", true)
            intent.putExtra("allowGlobalSearch", true)
            intent.putExtra("shouldBeInsideTurf", false)
            // The result comes back to the fragment under fragment.requestCode, which its result
            // handling must match.
            fragment.startActivityForResult(intent, fragment.requestCode)
        }
    }
}
