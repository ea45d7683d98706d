package tracking

import android.content.Context
import android.util.Log

/** Records that a deep link was opened. The attribution service can't be reached, so it goes to logcat. */
object LinkTracker {
    @JvmStatic
    fun trackLink(context: Context, link: Any?) {
        // A null link is logged as the text "null".
        Log.i("LinkTracker", "Deep link opened: $link")
    }
}
