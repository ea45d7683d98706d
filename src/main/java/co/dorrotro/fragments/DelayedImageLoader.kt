/*
 * Receives image URLs and response data, ignores the URLs, and schedules a HomeFragmentActions
 * with code 1 through the fragment's worker.
 */
package co.dorrotro.fragments

import co.dorrotro.fragments.HomeFragmentActions as HomeFragmentDeferredAction
import co.dorrotro.noknokwingifts.ResponseData

class DelayedImageLoader(private val fragment: HomeFragment) : Function2<List<String>, ResponseData, Unit> {
    override fun invoke(imageUrls: List<String>, responseData: ResponseData) {
        // The delay is 3000 ms, which is three seconds.
        fragment.worker.runOnMainAfterDelay(3000L,
            HomeFragmentDeferredAction(1, fragment, responseData)
        )
    }
}
