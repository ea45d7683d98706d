package app.callbacks

import android.content.Intent
import android.view.View
import app.home.HomePageAdapter
import app.home.ServiceListAdapter
import co.dorrotro.activities.MyPaymentMethodsActivity
import co.dorrotro.activities.SettingsActivity

/** Click listener shared by several screens; [type] is the place that creates it. */
class AddressTypeClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only 0 is matched; every other type is a home grid item.
        when (type) {
            0 -> { // SettingsActivity: payment methods
                val activity = target as SettingsActivity
                activity.startActivity(Intent(activity, MyPaymentMethodsActivity::class.java))
            }
            else -> { // HomePageAdapter: a grid item of a home section
                val holder = target as HomePageAdapter.GridItemHolder
                val adapter = holder.bindingAdapter as ServiceListAdapter<*>
                // The position is read at click time; with no listener set, the tap does nothing.
                adapter.listener?.dispatchPosition(holder.bindingAdapterPosition)
            }
        }
    }
}
