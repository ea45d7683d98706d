package co.dorrotro.ramzanactivity

import android.view.View
import android.widget.EditText
import co.dorrotro.R
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.SendVerificationCode
import co.dorrotro.ui.model.EventManager
import co.dorrotro.verification.PhoneVerificationFragment

/** Click listener shared by several screens; [type] is the place that creates it. */
class ClickDispatcher(private val type: Int, private val target: Any?, private val extra: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The casts are unchecked. A target or extra of the wrong kind for the type throws when
        // clicked.
        when (type) {
            1 -> { // PhoneVerificationFragment: confirm with the code typed in; the send-code answer's data is the number
                val fragment = target as PhoneVerificationFragment
                // When the answer carries no number, the click does nothing.
                val phone = (extra as SendVerificationCode?)?.data ?: return
                fragment.activateAccount(fragment.requireView().findViewById<EditText>(R.id.activation_code).text.toString(), phone)
            }
            else -> { // ProductListAdapter: a deal of the deals row opens the deal screen
                // A null extra throws here, because the cast is to a non-null DiscountModel.
                val deal = extra as DiscountModel
                EventManager.getInstance().displayDealDiscountFragment(deal)
            }
        }
    }
}
