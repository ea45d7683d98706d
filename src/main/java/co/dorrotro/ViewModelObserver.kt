package co.dorrotro

import androidx.lifecycle.Observer
import co.dorrotro.pojos.RecentOrdersDto

/** The user's recent orders in [MainActivity]: while one is active they are refreshed every minute. */
class ViewModelObserver(private val activity: MainActivity) : Observer<List<RecentOrdersDto>?> {
    private var timer: RefreshOrdersTimer? = null

    override fun onChanged(value: List<RecentOrdersDto>?) {
        // A null list counts as having no active order.
        val hasActive = value?.any { it.isActive() } == true
        // At most one timer runs; further updates with active orders keep the running one.
        if (hasActive && timer == null) {
            timer = RefreshOrdersTimer(activity).also { it.start() }
        } else if (!hasActive) {
            timer?.cancel()
            timer = null
        }
    }
}
