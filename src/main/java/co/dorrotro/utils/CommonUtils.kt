package co.dorrotro.utils

import android.view.View
import logging.ErrorLogger as AnalyticsManager
object CommonUtils {

    /**
     * Values other than VISIBLE, GONE or INVISIBLE leave every view unchanged.
     */
    fun setViewsVisibility(visibility: Int, vararg views: View) {
        if (visibility != View.VISIBLE && visibility != View.GONE && visibility != View.INVISIBLE) {
            return
        }
        for (view in views) {
            view.visibility = visibility
        }
    }

    fun isNotNullOrEmpty(input: String?): Boolean {
        return !input.isNullOrEmpty()
    }

    /**
     * Check if the provided collection is not null and contains at least one element.
     *
     * @param list The collection to be checked. Can be any implementation of Collection<T>.
     * @return `true` if the list is neither null nor empty, `false` otherwise.
     */
    fun <T> isNotEmpty(list: Collection<T>?): Boolean {
        return !list.isNullOrEmpty()
    }

    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /**
     * Reports to the analytics logger; any exception thrown by that call is swallowed, so callers
     * never fail here.
     */
    fun logException(ex: Exception) {
        // Failures of the reporter itself are ignored
        runCatching {
            AnalyticsManager.getInstance().recordException(ex)
        }
    }

}
