package co.dorrotro.pojos

import java.io.Serializable

/** Answer of `saveAddress`: the address as saved, with its code. */
class AddressResponse : Serializable {
    /**
     * Null when the answer carries no address part.
     */
    @JvmField var address: Address? = null
}
