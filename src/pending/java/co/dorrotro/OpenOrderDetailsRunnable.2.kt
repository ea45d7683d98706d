package co.dorrotro

internal class OpenOrderDetailsRunnable(private val activity: MainActivity,
                                        private val orderId: String) : Runnable {
    override fun run() {
        activity.viewRouter.openOrderDetails(activity.context, orderId)
    }
}
