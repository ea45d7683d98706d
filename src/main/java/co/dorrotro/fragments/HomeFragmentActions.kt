/*
 * Runs one of two home-screen actions, picked by id. Id 0 permanently dismisses a worker dialog
 * and then runs the given update action. Any other id passes response data to the fragment's
 * location dialog helper.
 */
package co.dorrotro.fragments

import app.callbacks.NavigationAction
import co.dorrotro.noknokwingifts.ResponseData
import app.sysabex.WorkerDialog

class HomeFragmentActions(private val id: Int, private val arg: Any, private val arg3: Any) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                (arg as WorkerDialog).dismissPermanently()
                (arg3 as FragmentUpdateAction).invoke()
            }

            else -> {
                val homeFragment = arg as HomeFragment
                val dialog = homeFragment.locationDialogHelper
                // With no helper, nothing happens and arg3 is never cast.
                if (dialog != null) {
                    val action = NavigationAction(homeFragment, 2)
                    val data = arg3 as ResponseData
                    dialog.setUserDetails(data, action)
                }
            }
        }

    }
}
