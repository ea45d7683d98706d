/*
 * Click listener that does one of three things chosen by kind, casting target to the matching
 * type. Kind 0 finishes the payment activity, kind 1 switches an address sheet to the other
 * address type, and any other value hides a dialog. A target of the wrong type makes the cast
 * throw on click.
 */
package co.dorrotro

import android.view.View
import co.dorrotro.libs.alertdialog.AddressDetailsSheet
import co.dorrotro.libs.alertdialog.BaseDialog2 as HideableDialog
import co.dorrotro.pojos.Address

internal class DispatchingClickListener : View.OnClickListener {

    // dispatches by the kind passed to the constructor
    private val kind : kotlin.Int
    private val target : Any

    constructor(target: Any, kind: kotlin.Int) : super()  {
        this.kind = kind
        this.target = target
    }
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> (target as AreebaPaymentGatewayActivity).finish()
            1 -> {
                (target as AddressDetailsSheet).apply {
                    // Selecting other shows its field and fills only the other indicator, clearing
                    // home and work.
                    addressSelector.addressType = Address.AddressType.OTHER
                    addressOther.setVisibility(View.VISIBLE)
                    imageViewHome.setBackgroundResource(R.drawable.ic_circle_unselected)
                    imageViewWork.setBackgroundResource(R.drawable.ic_circle_unselected)
                    imageViewOther.setBackgroundResource(R.drawable.ic_circle_fill_app_color)
                }
            }
            else -> (target as HideableDialog).hide()
        }
    }
}
