/*
 * Bundles a basket fragment reference with gesture touch handling bound to an activity.
 */
package co.dorrotro.fragments

import androidx.fragment.app.FragmentActivity
import app.home.GestureTouchListener

class BasketFragmentHolder(
    @JvmField val basketFragment: BasketFragment,
    activity: FragmentActivity,
) : GestureTouchListener(activity)
