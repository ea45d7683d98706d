/*
 * Reacts to a new device location on the home screen. If the location is non-null and the fragment
 * is added, it stores the exact coordinates and then takes one of three paths. It asks for an
 * address when none is set, switches to a nearer address, or offers to save the position when it
 * is far from the current address. Services are fetched afterwards in every case, including a null
 * location or a fragment that is not added.
 */
package co.dorrotro.fragments

import android.location.Location
import co.dorrotro.MultiCallbackHandler
import co.dorrotro.R
import co.dorrotro.ui.model.TooltipsManager
import co.dorrotro.ui.model.ViewRouter
import com.google.android.gms.maps.model.LatLng

class LocationUpdateHandler(private val fragment: HomeFragment) : Function1<Location?, Unit> {
    override fun invoke(location: Location?) {

        if (location != null) {
            if (fragment.isAdded) {
                val exactCurrentLocation = LatLng(location.latitude, location.longitude)

                // The coordinates are stored before any branching, so they are recorded even when
                // no address is set yet.
                fragment.servicesModel.exactCurrentLocation = exactCurrentLocation

                fragment.servicesModel.let { servicesModel ->
                    if (servicesModel.currentAddress == null) {
                        servicesModel.changeLocationTooltip = R.string.address_tooltip
                        TooltipsManager.instance().showTooltip(
                            fragment.getContext(),
                            fragment.binding.changeLocationLayout,
                            servicesModel.changeLocationTooltip,
                            3,
                            3
                        )
                    } else {
                        // When auto_servicable_address_set is false, currentAddressObject keeps
                        // whatever value the fragment already held, and that value still drives
                        // the comparison below.
                        if (fragment.resources.getBoolean(R.bool.auto_servicable_address_set)) {
                            fragment.currentAddressObject = servicesModel.findClosestLocation(location)
                        }
                        val newAddress = fragment.currentAddressObject
                        // This is an identity check. A distinct AddressObject instance with equal
                        // contents still counts as a change, which calls setCurrentAddress and
                        // shows the changed-location tooltip.
                        if (newAddress != null && newAddress !== servicesModel.currentAddress) {
                            fragment.setCurrentAddress(newAddress, false)
                            servicesModel.changeLocationTooltip = R.string.changed_location_tooltip
                            TooltipsManager.instance().showTooltip(
                                fragment.getContext(),
                                fragment.binding.changeLocationLayout,
                                servicesModel.changeLocationTooltip,
                                3,
                                3
                            )
                        } else {
                            // currentAddress is known to be non-null here because of the outer
                            // else. The distance check runs only when that address has a location.
                            if (servicesModel.currentAddress!!.location != null) {
                                // distanceTo gives meters. The save prompt appears only beyond 300
                                // m and only when the resource flag is true. For example, 450 m
                                // away prompts, while 200 m does not.
                                if (location.distanceTo(servicesModel.currentAddress!!.location) > 300f && fragment.resources.getBoolean(R.bool.user_wants_to_save_exact_location)) {
                                    ViewRouter.getInstance().showAddressPopup(
                                        fragment.requireContext(),
                                        R.string.save_current_address,
                                        null,
                                        false,
                                        true,
                                        false,
                                        true, MultiCallbackHandler(fragment, 1)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        fragment.fetchServices(true, BooleanDiscardCallback() as (Boolean) -> Unit)
    }
}
