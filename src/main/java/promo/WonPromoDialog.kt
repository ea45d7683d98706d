package promo

import android.content.Context
import co.dorrotro.R
import co.dorrotro.databinding.UserWinInDorrotroWinDialogBinding
import co.dorrotro.fragments.NotificationOrWonPromoClickListener
import co.dorrotro.libs.alertdialog.BaseDialog2
import co.dorrotro.noknokwingifts.GiftItem
import co.dorrotro.utils.Worker

/**
 * The gift won in the daily game: its code and description, with a button that saves it to the
 * profile. [promoCode] is the worker the save runs on and [promoId] the gift (the names callers use).
 */
class WonPromoDialog(
    context: Context,
    @JvmField val promoCode: Worker,
    cancelable: Boolean,
    @JvmField val promoId: GiftItem,
) : BaseDialog2(context, cancelable) {

    override fun getContainerLayout(): Int = R.layout.user_win_in_dorrotro_win_dialog

    override fun createDialog() {
        super.createDialog()
        // The !! throws when rootView is still null, so this binding must come after
        // super.createDialog().
        val binding = UserWinInDorrotroWinDialogBinding.bind(rootView!!)
        binding.msg1.text = promoId.description
        binding.msg2.text = promoId.code
        // Saving is left to the listener (kind 1). The dialog closes only through
        // SavePromoCallback.
        binding.actionButton.setOnClickListener(NotificationOrWonPromoClickListener(this, 1))
        // Closing only dismisses the dialog; the gift is not saved.
        binding.closeButton.setOnClickListener { dismiss() }
    }
}
