/*
 * On each click that DebouncedClickListener passes to onSafeClick, reports a null result to the
 * SearchResultsCallback.
 */
package components

import android.view.View

import app.callbacks.SearchResultsCallback
import app.home.DebouncedClickListener

/**
 * Callback click listener
 */
class CallbackClickListener(
    val callback: SearchResultsCallback
) : DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        callback.onResult(null)
    }
}
