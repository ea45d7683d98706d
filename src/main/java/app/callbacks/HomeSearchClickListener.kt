package app.callbacks

import android.view.View
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.activities.SettingsActivity
import co.dorrotro.fragments.BannerFragment
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.ui.model.ViewRouter

/** Click listener shared by several screens; [type] is the place that creates it. */
class HomeSearchClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> { // SettingsActivity: deactivate, after a confirmation
                val activity = target as SettingsActivity
                // Deactivation runs only after the warning is confirmed.
                ViewRouter.getInstance().warnConfirm(activity, R.string.log_out_warn_message) { activity.deactivateAccount() }
            }
            1 -> { // BannerFragment: the store the banner belongs to
                val fragment = target as BannerFragment
                // Without an active service, the tap does nothing.
                val service = fragment.activeService ?: return
                // A detached fragment gives a null activity, which is passed on.
                ViewRouter.getInstance().goToServiceProvider(fragment.activity as MainActivity?, service.slug)
            }
            else -> { // HomeFragment: clears the search field
                val fragment = target as HomeFragment
                // The search results hide and the main list returns, as before searching.
                fragment.binding.searchField.setText("")
                fragment.binding.cancelButton.visibility = View.GONE
                fragment.binding.recyclerViewSearch.visibility = View.GONE
                fragment.binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }
}
