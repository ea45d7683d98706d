/*
 * Routes a click by [type] to one of three screens. Type 0 flips the services model's staging flag
 * and rebuilds the settings activity, 1 opens the home fragment's address picker, and any other
 * value shows the favourites screen from the profile.
 */
package app.callbacks

import android.view.View
import androidx.fragment.app.FragmentManager
import co.dorrotro.MainActivity
import co.dorrotro.activities.SettingsActivity
import co.dorrotro.fragments.FavoritesFragment
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Utilities

/** Click listener shared by several screens; [type] is the place that creates it. */
class ViewActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> { // SettingsActivity: "SWITCH" of the environment snackbar
                val activity = target as SettingsActivity
                val model = activity.servicesModel
                // The flag is flipped before refreshState and recreate, so the recreated settings
                // screen reads the new value.
                model.isStaging = !model.isStaging
                Utilities.refreshState()
                activity.recreate()
            }
            1 -> { // HomeFragment: change location button
                // The target may be the fragment itself or a view inside it; for a view,
                // FragmentManager.findFragment walks up to the fragment that owns it.
                val fragment = if (target is HomeFragment) target else FragmentManager.findFragment<HomeFragment>(target as View)
                fragment.openAddressPicker()
            }
            else -> { // ProfileFragment: favourites
                val fragment = target as ProfileFragment
                // The cast is to a nullable MainActivity, so a detached fragment passes null to
                // updateView rather than failing the cast.
                ViewRouter.getInstance().updateView(fragment.activity as MainActivity?, FavoritesFragment())
            }
        }
    }
}
