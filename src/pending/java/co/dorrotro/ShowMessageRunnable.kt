package co.dorrotro

class ShowMessageRunnable(val activity: MainActivity, val message: String) : Runnable {
    override fun run() {
        activity.clearCartAndLoadOrder(message)
    }
}
