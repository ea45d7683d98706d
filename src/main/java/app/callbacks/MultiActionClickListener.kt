package app.callbacks

import android.view.View
import app.home.ServiceListAdapter
import co.dorrotro.MainActivity
import co.dorrotro.activities.SettingsActivity
import co.dorrotro.fragments.StoreFragment
import co.dorrotro.ui.model.ViewRouter

/** Click listener shared by several screens; [type] is the place that creates it. */
class MultiActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Types 0 and 3 are matched; any other value is a service list row.
        when (type) {
            0 -> ViewRouter.getInstance().displayUserInfo(target as SettingsActivity) // SettingsActivity: personal info
            3 -> { // StoreFragment: basket bar opens the store's basket
                val fragment = target as StoreFragment
                // A detached fragment passes a null activity along with the store's service.
                ViewRouter.getInstance().goToBasket(fragment.activity as MainActivity?, fragment.service, null)
            }
            else -> { // ServiceListAdapter: a row of the list
                val holder = target as ServiceListAdapter<*>.ServiceItemHolder
                val adapter = holder.bindingAdapter as ServiceListAdapter<*>
                // The position is read at click time, after any moves of the row.
                adapter.listener?.dispatchPosition(holder.bindingAdapterPosition)
            }
        }
    }
}
