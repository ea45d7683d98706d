/*
 * Provides the base for fragments that report analytics and handle back presses. onViewCreated and
 * trackScreen send a Segment screen event under getLabel() while analyticsEnabled is set.
 * onBackPressed checks isBackEnabled before asking the subclass's handleBackNavigation.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.dorrotro.analytics.Segment
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter

/**
 * Base fragment providing screen analytics tracking and back press handling.
 */
abstract class BaseAnalyticsFragment : Fragment(), ScreenTrackable {

    val servicesModel = ServicesModel.instance()
    val model: ServicesModel get() = servicesModel
    var analyticsEnabled = true
    private val eventManager = EventManager.getInstance()
    val viewRouter: ViewRouter = ViewRouter.getInstance()

    /**
     * Starts true, is set true again on each view creation, and becomes false once a back press is
     * consumed.
     */
    var viewReady = true

    override fun trackScreen() {
        if (analyticsEnabled) {
            Segment.screen(getLabel())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewReady = true
        if (analyticsEnabled) {
            Segment.screen(getLabel())
        }
    }

    fun isUnavailable(): Boolean {
        // Any one condition is enough: no context, a consumed back press, removal in progress, or
        // not added.
        return context == null || !viewReady || isRemoving || !isAdded
    }

    open fun isBackEnabled(): Boolean = true

    abstract fun handleBackNavigation(): Boolean

    open fun onBackPressed(): Boolean {
        // Back is disabled here, so handleBackNavigation is not called and the press is reported
        // as unconsumed.
        if (!isBackEnabled()) return false
        val consumed = handleBackNavigation()
        if (consumed) {
            // After a consumed press, isUnavailable reports true until the view is created again.
            viewReady = false
        }
        return consumed
    }

}
