package co.dorrotro.pojos

import android.content.Context
import co.dorrotro.R
import co.dorrotro.pojos.services.Coord
import java.io.Serializable

/** An address as the server keeps it (`saveAddress` body and answer). */
class Address : Serializable {
    enum class AddressType { HOME, WORK, OTHER }

    var eddressCode: String? = null
    var coordinates: Coord? = null
    var city: String? = null
    var building: String? = null
    var locality: String? = null
    var notes: String? = null
    var unit: String? = null
    var street: String? = null
    var voiceNote: String? = null
    var country: Country? = null
    var addressDetails: String? = null
    var hasSeaArea: Boolean = false
    var operationUid: String? = null
    /**
     * Null when no type is set; validate looks only at building, not at this.
     */
    var addressType: AddressType? = null

    /** Why the address can't be saved (building missing), or null when it can. */
    fun validate(context: Context): String? =
        if (building.isNullOrBlank()) context.getString(R.string.building_required) else null
}
