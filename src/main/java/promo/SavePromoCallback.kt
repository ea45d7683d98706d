package promo

import co.dorrotro.utils.Utilities

/** Answer of saving a won promo code to the profile: saved, the dialog closes; refused, the reason is shown. */
class SavePromoCallback(private val dialog: WonPromoDialog) : (Boolean, String?) -> Unit {
    override fun invoke(saved: Boolean, message: String?) {
        if (saved) {
            dialog.dismiss()
        } else if (!message.isNullOrEmpty()) {
            Utilities.showMessage(message)
        }
    }
}
