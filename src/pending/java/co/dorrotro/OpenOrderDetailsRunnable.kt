package co.dorrotro

import android.content.Context

class OpenOrderDetailsRunnable(val activity: MainActivity, val context: Context, val orderId: String) : Runnable {
    override fun run() {
        activity.orderNavigator.openOrderDetails(context, orderId)
    }
}
