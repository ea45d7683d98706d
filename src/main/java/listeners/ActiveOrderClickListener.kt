package listeners

import android.view.View
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.ui.model.ViewRouter

/** Active order banner of the home screen: opens the first active order. */
class ActiveOrderClickListener(private val fragment: HomeFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Null or empty sections ignore the tap; otherwise the first order opens.
        val order = fragment.sections?.firstOrNull() ?: return
        ViewRouter.getInstance().openOrderDetails(fragment.context, order.orderUid)
    }
}
