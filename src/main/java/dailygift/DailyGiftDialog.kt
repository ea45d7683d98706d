/*
 * Inflates the try-again-tomorrow layout through the base dialog. The button is bound only after
 * super.createDialog() has produced rootView, and a tap on it simply dismisses the dialog.
 */
package dailygift

import android.content.Context
import co.dorrotro.R
import co.dorrotro.databinding.TryAgainTommorowDorrotroWinDialogBinding
import co.dorrotro.libs.alertdialog.BaseDialog2

/** The daily gift has been played today: come back tomorrow. */
class DailyGiftDialog(context: Context) : BaseDialog2(context, true) {

    override fun getContainerLayout(): Int = R.layout.try_again_tommorow_dorrotro_win_dialog

    override fun createDialog() {
        super.createDialog()
        val binding = TryAgainTommorowDorrotroWinDialogBinding.bind(rootView!!)
        binding.actionButton.setOnClickListener { dismiss() }
    }
}
