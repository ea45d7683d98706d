package co.dorrotro.fragments

import co.dorrotro.pojos.AddressObject
import helpers.SharedPrefs as Preferences

/** Services reloaded for a newly chosen address: its label is shown and it is kept as the current address. */
class AddressReloadCallback(
    private val fragment: HomeFragment,
    private val address: AddressObject,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        // The fragment may be gone by the time the reload answers. Then nothing is shown or
        // stored.
        if (fragment.isUnavailable()) return
        // A null label shows as empty text.
        fragment.updateLocationLabel(address.itemLabel.orEmpty())
        Preferences.put(fragment.context, address.code, "currentAddress")
    }
}
