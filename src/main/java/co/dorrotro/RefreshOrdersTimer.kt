/*
 * Every 60 seconds, refreshes active orders while the most recently added fragment is the home,
 * order details, recent orders or profile screen.
 */
package co.dorrotro

import android.os.CountDownTimer
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.fragments.OrderDetailsFragment
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.fragments.RecentOrdersFragment

class RefreshOrdersTimer : CountDownTimer{
    val activity:MainActivity

    /**
     * Int.MAX_VALUE milliseconds, about 24.8 days, is the total run, so onFinish is reached only
     * after that long.
     */
    constructor(mainActivity:MainActivity): super(Int.MAX_VALUE.toLong(), 60*1000L){
        this.activity = mainActivity
    }
    override fun onFinish() {
        activity.helperHolder = null
    }

    override fun onTick(millisUntilFinished: Long) {
        activity.apply {
            val currentFragment = supportFragmentManager.fragments.last()
            if (currentFragment is HomeFragment ||
                currentFragment is OrderDetailsFragment ||
                currentFragment is RecentOrdersFragment ||
                currentFragment is ProfileFragment) {
                refreshActiveOrders(null)
            }
        }
    }
}
