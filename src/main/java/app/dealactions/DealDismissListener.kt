package app.dealactions

import android.content.DialogInterface
import co.dorrotro.dealdiscounts.ui.discounted.DealDiscountItemDialog

/** The deal dialog closed: its result goes to the dialog's caller. */
class DealDismissListener(private val dialog: DealDiscountItemDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(d: DialogInterface?) {
        // This runs on every dismissal, so callbackResult must be set before dismiss() is called.
        dialog.onResult(dialog.callbackResult, dialog.discountDeal)
    }
}
