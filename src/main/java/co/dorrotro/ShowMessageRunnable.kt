package co.dorrotro

class ShowMessageRunnable(val activity: MainActivity, val message: String) : Runnable {
    /**
     * Runs clearCartAndLoadOrder with message. Nothing here displays the message itself.
     */
    override fun run() {
        activity.clearCartAndLoadOrder(message)
    }
}

/** The same order action under the name MainActivity uses for the re-order notification. */
typealias ReorderTask = ShowMessageRunnable
