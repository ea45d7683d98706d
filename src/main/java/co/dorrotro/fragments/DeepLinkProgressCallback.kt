/*
 * Shows or hides the home fragment's deep-link progress bar based on a Boolean result; a null
 * value, or any failure while toggling the bar, is caught and ignored.
 */
package co.dorrotro.fragments

internal class DeepLinkProgressCallback(private val fragment: HomeFragment) : Function1<Any?, Unit> {
    override operator fun invoke(s: Any?) {
        val bool = s as Boolean?
        // failures while toggling the progress dialog are swallowed
        runCatching {
            if (bool!!) {
                fragment.deepLinksProgressBar.show()
            } else {
                fragment.deepLinksProgressBar.hide()
            }
        }
    }
}
