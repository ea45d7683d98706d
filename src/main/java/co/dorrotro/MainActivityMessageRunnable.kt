/*
 * Runnable that passes its message to clearCartAndLoadOrder on the activity.
 */
package co.dorrotro

internal class MainActivityMessageRunnable(private val activity: MainActivity, private val message: String) : Runnable {
    override fun run() {
        activity.clearCartAndLoadOrder(message)
    }
}
