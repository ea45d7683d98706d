package co.dorrotro

import android.content.Context

/**
 * Opens details for orderId through the activity's viewRouter. The short constructor takes the
 * context from the activity.
 */
class OpenOrderDetailsRunnable(val activity: MainActivity, val context: Context, val orderId: String) : Runnable {
    constructor(activity: MainActivity, orderId: String) : this(activity, activity.context, orderId)

    override fun run() {
        activity.viewRouter.openOrderDetails(context, orderId)
    }
}

/** The same action under the name MainActivity uses for the view-order notification. */
typealias ViewOrderRunnable = OpenOrderDetailsRunnable
