package app.callbacks

import android.view.View
import co.dorrotro.activities.Areeba3DSPaymentActivity

/** Back button of the card check (3-D Secure) screen: leaves it as the system back would. */
class FilterActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * Goes through onBackPressed, so the screen's own back handling applies.
     */
    override fun onClick(view: View?) {
        (target as Areeba3DSPaymentActivity).onBackPressed()
    }
}
