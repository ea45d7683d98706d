package app.home

import android.app.Activity
import android.content.Context
import android.util.Log

/**
 * Full-screen ads. The ad network can't be reached from here, so this plain stand-in loads and
 * shows nothing: the screens go on as if no ad was available.
 */
object InterstitialAds {
    private const val TAG = "InterstitialAds"

    @JvmStatic
    fun initialize(context: Context) {
        // This only logs and keeps no state, so it may be called any number of times.
        Log.d(TAG, "ads are off: nothing to initialize")
    }

    @JvmStatic
    fun attach(activity: Activity) {
        Log.d(TAG, "ads are off: no ad for ${activity.javaClass.simpleName}")
    }

    /**
     * The older names call the same methods, so both names behave alike.
     */
    @JvmStatic
    fun registerInterstitialAds(activity: Activity) = attach(activity)

    @JvmStatic
    fun initializeInterstitialAds(context: Context) = initialize(context)
}
