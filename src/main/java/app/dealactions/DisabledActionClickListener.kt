package app.dealactions

import android.view.View

/** Put on a product's action when it may not be chosen: the tap does nothing. */
class DisabledActionClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
