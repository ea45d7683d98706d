package co.dorrotro.utils

import android.content.Intent

/** The app intent built for the link the web page last opened; null when the WebView loads it itself. */
object ShareIntentHolder {
    /**
     * A single app-wide slot: each new link overwrites the previous intent.
     */
    @JvmStatic
    var shareIntent: Intent? = null
}
