/*
 * Fetches JSON over HTTP from the presenter's url and hands the parsed object to
 * onMatchesResponse, or null when the fetch fails.
 */
package app.callbacks

import app.home.WorldCupBannerPresenter
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** Run every minute on the banner's executor: loads today's matches and hands them to the banner. */
class CheckoutUiUpdater(private val presenter: WorldCupBannerPresenter, private val kind: Int) : Runnable {
    override fun run() {
        // A non-2xx status, a network error or malformed JSON each give null. A null url leaves
        // run before the presenter is called.
        val response = try {
            val connection = URL(presenter.url ?: return).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 30000
                connection.readTimeout = 30000
                if (connection.responseCode in 200..299) {
                    JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                } else null
            } finally {
                // Runs even when reading fails, before the catch turns the error into null.
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        presenter.onMatchesResponse(response)
    }
}
