/*
 * Runs one task picked by kind, each casting target to the type it needs. Kind 0 builds and shows
 * the popular searches list in search, and kind 2 runs a notification task. Kind 3 advances a
 * banner pager, and any other kind, including 1, hides a banner.
 */
package co.dorrotro.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.dorrotro.flowlayoutmanager.FlowLayoutManager
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.Utilities
import app.home.WorldCupBannerPresenter
import ui.HomeListAdapter
import notifications.NotificationTask

/**
 * A [Runnable] that runs one of several tasks, chosen by [kind].
 */
class PopularSearchesUpdater(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                // The live value is checked with CommonUtils here, while the visibility below uses
                // its own null-and-empty test.
                val isNotEmpty = CommonUtils.isNotEmpty(fragment.servicesModel.popularSearchesData.value)
                val servicesModel = fragment.servicesModel
                // The adapter and layout manager are rebuilt only when data exists, but the
                // section's visibility is recomputed either way.
                if (isNotEmpty) {
                    val popularSearchesData = servicesModel.popularSearchesData
                    val adapter = SearchFragment.PopularSearchesAdapter(fragment, popularSearchesData)
                    fragment.popularSearchesAdapter = adapter

                    val binding3 = fragment.binding
                    binding3.popularSearchesView.setAdapter(adapter)

                    val layoutManager: RecyclerView.LayoutManager = FlowLayoutManager()
                    layoutManager.setAutoMeasureEnabled(true)
                    val binding2 = fragment.binding
                    binding2.popularSearchesView.setLayoutManager(layoutManager)

                    val locale = servicesModel.locale
                    // An "ar" locale flips the list to right-to-left; every other locale keeps the
                    // default direction.
                    if (locale?.language == "ar") {
                        val binding = fragment.binding
                        binding.popularSearchesView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                    }
                }

                val binding10 = fragment.binding
                val view = binding10.popularSearchesLayout
                val servicesModel2 = fragment.servicesModel
                val popularSearchesData = servicesModel2.popularSearchesData
                val popularSearches = popularSearchesData?.value
                // Null or empty data hides the whole section, and progress is hidden in both
                // cases.
                val shouldDisplayPopularSeach = popularSearches != null && !popularSearches.isEmpty()
                view.visibility = if (shouldDisplayPopularSeach) View.VISIBLE else View.GONE
                Utilities.hideProgress()
            }
            // The Facebook FileLruCache case is left out: it calls Facebook SDK internals and the Facebook SDK is not in the build.
            2 -> (target as NotificationTask).invoke()
            3 -> {
                val holder = target as HomeListAdapter.BannerViewHolder
                val listSize = holder.adapter.items.size
                val vl = holder.viewPager
                var nextPage = vl.currentItem + 1
                // The pager wraps to the first page after the last. With 3 items, page 2 goes to
                // 0, and with no items the pager stays at 0.
                if (nextPage >= listSize) {
                    nextPage = 0
                }

                vl.setCurrentItem(nextPage)
            }
            else -> (target as WorldCupBannerPresenter).updateBannerVisibility(false)
        }
    }
}
