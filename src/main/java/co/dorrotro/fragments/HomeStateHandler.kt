/*
 * Dispatches on kind. Kind 0 treats the value as a Boolean for HomeFragment and swaps between the
 * default-locations layout and the recycler view. Any other kind ignores the value and starts a
 * user-details request on a UserDetailsLoader receiver. The receiver is cast for each kind, so the
 * kind and the receiver must match.
 */
package co.dorrotro.fragments

import android.view.View
import co.dorrotro.analytics.Segment
import co.dorrotro.pojos.AddressObject
import co.dorrotro.utils.Utilities
import user.UserDetailsLoader

class HomeStateHandler(val receiver: Any?, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isLoading = value as Boolean
                val fragment = receiver as HomeFragment
                if (isLoading) {
                    val rootLayout = fragment.rootLayout
                    if (rootLayout != null) {
                        fragment.binding.recyclerView.setVisibility(View.INVISIBLE)
                        rootLayout.setVisibility(View.VISIBLE)

                        // The locations list loses its adapter, then DefaultLocationsLayoutTask
                        // runs once the locations card has been laid out.
                        val locationList = fragment.defaultLocationsList
                        if (locationList != null) {
                            locationList.setAdapter(null)
                        }
                        Utilities.runAfterLayout(
                            fragment.binding.cardViewLocationsList,
                            DefaultLocationsLayoutTask(fragment)
                        )
                    }

                    val serviceModel = fragment.servicesModel
                    val currentAddress = serviceModel.currentAddress
                    // Missing coordinates are sent as 0.0 and a missing country as an empty
                    // string, so the event is sent whenever the address is an AddressObject.
                    if (currentAddress is AddressObject) {
                        var lat = currentAddress.lat
                        if (lat == null) lat = 0.0
                        var lon = serviceModel.currentAddress.lon
                        if (lon == null) lon = 0.0
                        var country = serviceModel.currentAddress.countryName
                        if (country == null) country = ""
                        Segment.addressOutsideDelivery(lat, lon, country)
                    }

                    fragment.worldCupBannerHandler.updateBannerVisibility(false)
                    fragment.binding.upperInfoView.setVisibility(View.GONE)
                } else {
                    // False only reverses the visibility swap; the banner and upper info view
                    // hidden above are not shown again here.
                    val rootLayout = fragment.rootLayout
                    if (rootLayout != null) {
                        rootLayout.setVisibility(View.GONE)
                    }
                    fragment.binding.recyclerView.setVisibility(View.VISIBLE)
                }
            }
            else -> {
                UserDetailsLoader.userDetailsRequest(receiver as UserDetailsLoader)
            }
        }
    }
}
