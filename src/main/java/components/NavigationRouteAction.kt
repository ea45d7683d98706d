/*
 * Posts false to MainActivity.flagLiveData, then selects tab 1 of the navigation bar and routes to
 * a new fragment with showNavBar set to true. A boolean resource decides the target: when it is
 * true the target is RecentOrdersFragment, and otherwise it is SearchFragment.
 */
package components

import android.os.Bundle

import co.dorrotro.MainActivity
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.fragments.RecentOrdersFragment
import co.dorrotro.fragments.SearchFragment
import co.dorrotro.ui.components.NavigationBar
import co.dorrotro.utils.Utilities

class NavigationRouteAction(val navBar: NavigationBar) : () -> Unit {
    override fun invoke() {
        MainActivity.flagLiveData.postValue(false)
        val isOffersPath = navBar.resources.getBoolean(2131034204)
        val router = navBar.viewRouter

        if (isOffersPath) {
            // The cast throws ClassCastException unless the bar's context is a
            // MyAppCompatActivity.
            Utilities.prepareForNavigation(navBar.context as MyAppCompatActivity)
            navBar.selectTab(1)
            router.updateView(navBar.activity, RecentOrdersFragment().apply {
                arguments = Bundle().apply { putBoolean("showNavBar", true) }
            })
        } else {
            Utilities.prepareForNavigation(navBar.context as MyAppCompatActivity)
            navBar.selectTab(1)
            router.updateView(navBar.activity, co.dorrotro.fragments.SearchFragment().apply {
                arguments = Bundle().apply { putBoolean("showNavBar", true) }
            })
        }
    }
}
