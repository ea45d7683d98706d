/*
 * Extends the analytics base with nav-bar state and back-stack navigation. Constructor values fix
 * the fragment type, nav-bar visibility, nav-bar color and whether back is locked. trackScreen and
 * onViewCreated push these values to EventManager. onViewCreated binds a FragmentViewModel scoped
 * to the hosting MainActivity before the base screen report runs. handleBackNavigation pops the
 * back stack and then tracks whichever fragment ends up on top.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.dorrotro.MainActivity
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.ui.model.EventManager
import viewmodel.FragmentViewModel

abstract class NavBarFragment(
    val fragmentType: FragmentTypes,
    var navBarVisible: Boolean = false,
    val navBarColor: Int = -1,
    val backNavigationLocked: Boolean = false,
) : BaseAnalyticsFragment() {
    /**
     * Assigned only in onViewCreated when a MainActivity hosts the fragment; reading it earlier
     * throws.
     */
    lateinit var viewModel: FragmentViewModel

    override fun trackScreen() {
        super.trackScreen()
        EventManager.getInstance().updateNavBar(navBarVisible)
        EventManager.getInstance().updateNavBarColor(navBarColor)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // With no activity this returns before super.onViewCreated, so viewReady is not reset and
        // no screen event is sent.
        val activity = getActivity() as MainActivity? ?: return
        val store = activity.viewModelStore
        val factory = activity.defaultViewModelProviderFactory
        val extras = activity.defaultViewModelCreationExtras
        // Built from the activity's store, so every fragment in the same MainActivity gets the
        // same FragmentViewModel instance.
        val provider = ViewModelProvider(store, factory, extras)
        viewModel =
            provider.get(FragmentViewModel::class.java)
        EventManager.getInstance().updateNavBar(navBarVisible)
        super.onViewCreated(view, savedInstanceState)
    }

    fun navigateBack() = onBackPressed()

    /**
     * Returning false happens only when back is locked; a missing activity or an empty back stack
     * still counts as consumed.
     */
    final override fun handleBackNavigation(): Boolean {
        if (backNavigationLocked) {
            return false
        }
        val activity = getActivity() as MainActivity?
        if (activity != null) {
            if (activity.supportFragmentManager.getBackStackEntryCount() == 0) {
                return true
            }
            if (activity.supportFragmentManager.popBackStackImmediate()) {
                // The last fragment in the manager's list is taken as the new top. A
                // ProfileFragment there also posts true to MainActivity.flagLiveData before being
                // tracked.
                val topFragment = activity.supportFragmentManager.getFragments().last()
                if (topFragment is ScreenTrackable) {
                    if (topFragment is ProfileFragment) {
                        MainActivity.flagLiveData.postValue(true)
                    }
                    topFragment.trackScreen()
                } else {
                    // When the top fragment cannot track itself, the fragment tagged "HOME" is
                    // re-tracked instead, if it exists.
                    val home =
                        activity.supportFragmentManager
                            .findFragmentByTag("HOME") as
                            ScreenTrackable?
                    if (home != null) {
                        home.trackScreen()
                    }
                }
            }
        }
        return true
    }
}
