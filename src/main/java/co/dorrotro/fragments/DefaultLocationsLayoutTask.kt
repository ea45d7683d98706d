/*
 * Fits the no-services default-locations grid to the card's measured height, toggles the see-more
 * link, and installs a two-column adapter that shows only the locations that fit. If the card
 * height is still 0, no row fits and the list is empty.
 */
package co.dorrotro.fragments

import adapters.DefaultLocationAdapter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import co.dorrotro.ui.model.TooltipsManager

class DefaultLocationsLayoutTask(
    private val fragment: HomeFragment
) : Runnable {
    override fun run() {
        val fragment = fragment
        val binding = fragment.binding
        val height = binding.cardViewLocationsList.height
        val columnWidth: Int = TooltipsManager.dip(fragment.requireContext(), 80.0f)
        val servicesModel = fragment.servicesModel
        val defaultLocations = servicesModel.defaultLocations
        val listSize = defaultLocations.size
        // The overflow test allows one column width per location, e.g. 5 locations at 80 against
        // height 250 gives 400 > 250, so see-more is shown.
        val isOverflowing: Boolean = columnWidth * listSize > height
        val seeMoreText: View = fragment.seeMoreText!!
        seeMoreText.setVisibility(if (isOverflowing) View.VISIBLE else View.INVISIBLE)
        // Count how many rows fit into the card
        var maxCapacity: Int = 0
        val intRange = (1..listSize)
        // The loop stops at the first row that does not fit and forces see-more visible. With
        // height 250 and width 80, rows 1 to 3 fit (240 < 250) and row 4 breaks, so maxCapacity is
        // 3.
        for (i in intRange) {
            if (columnWidth * i < height) {
                maxCapacity++
            } else {
                val seeMoreText2: View? = fragment.seeMoreText
                if (seeMoreText2 != null) {
                    seeMoreText2.setVisibility(View.VISIBLE)
                }
                break
            }
        }
        val defaultLocationAdapter: DefaultLocationAdapter = DefaultLocationAdapter(
            HomeFragmentShowDefaultLocationsHomeFragmentNoServicesAdapterClosure1x1x1(
                1,
                fragment,
                HomeFragment::class.java,
                "onHomePageNoServicesDefaultLocationClicked",
                "onHomePageNoServicesDefaultLocationClicked(Lco/dorrotro/pojos/AddressObject;)V",
                0
            )
        )
        // Two columns: show two locations per fitting row when available
        val visibleCount: Int = if (maxCapacity * 2 <= listSize) (maxCapacity * 2) else listSize
        // With maxCapacity 3, ten locations show 6, while five show all 5 because 6 exceeds the
        // list size. visibleCount is capped at the list size, so subList(0, visibleCount) stays in
        // range.
        defaultLocationAdapter.setDefaultLocations(servicesModel.defaultLocations.subList(0, visibleCount))
        val openDefaultAddress: FragmentClickListener = FragmentClickListener(fragment, 1)
        val seeMoreText3: View? = fragment.seeMoreText
        if (seeMoreText3 != null) {
            seeMoreText3.setOnClickListener(openDefaultAddress)
        }
        fragment.defaultLocationsList!!.setLayoutManager(GridLayoutManager(fragment.requireContext(), 2))
        fragment.defaultLocationsList!!.setAdapter(defaultLocationAdapter)
    }
}
