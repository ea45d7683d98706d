package co.dorrotro

import android.view.View

/** End of an animation; [type] 0: the navigation bar of [MainActivity] slid down and is hidden. */
class HideNavBarTask(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        // Every type hides the bar; GONE also frees the space it took.
        when (type) {
            else -> (target as MainActivity).binding.navigationBar.visibility = View.GONE
        }
    }
}
