/*
 * A Runnable with three jobs, chosen by kind. Kind 0 applies a ThreadConfig's priority and
 * optional StrictMode thread policy to the current thread, then runs the wrapped task on it. Kind
 * 1 binds a non-empty trending product list into a SearchFragment's trending view. Any other kind
 * calls the target function with the argument list.
 */
package co.dorrotro.tasks

import android.os.Process
import android.os.StrictMode
import co.dorrotro.R
import co.dorrotro.fragments.SearchFragment
import co.dorrotro.pojos.CollectionData
import co.dorrotro.utils.CommonUtils

class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Priority and policy are set on whichever thread runs this Runnable, so they stay
                // in force for later work on that thread.
                val config = target as ThreadConfig?
                Process.setThreadPriority(config!!.priority)
                val strictMode = config.policy
                // A null policy leaves the thread's current StrictMode policy in place.
                if (strictMode != null) {
                    StrictMode.setThreadPolicy(strictMode)
                }
                val task = argument as Runnable?
                task!!.run()
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val trendingProducts = target as List<Nothing>?
                if (CommonUtils.isNotEmpty(trendingProducts)) {
                    val fragment = argument as SearchFragment
                    // hideImages is false when the fragment has no service object.
                    val hideImages = fragment.serviceObject?.hideImages == true
                    fragment.binding.trendingProductsView.bindList(
                        fragment.getString(R.string.searchTrendingProducts),
                        ArrayList<co.dorrotro.ui.model.IListItem>(trendingProducts!!),
                        CollectionData(
                            "search",
                            fragment.getString(R.string.searchTrendingProducts),
                            CollectionData.Type.SEARCH
                        ),
                        hideImages
                    )
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val comparator = target as Function1<List<*>, Any?>
                // The function's result is discarded.
                comparator.invoke(argument as List<*>)
            }
        }
    }
}
