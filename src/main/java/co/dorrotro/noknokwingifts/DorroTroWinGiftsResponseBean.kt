/*
 * Serializable response holding an optional message and its ResponseData payload.
 */
package co.dorrotro.noknokwingifts

import java.io.Serializable

data class DorroTroWinGiftsResponseBean(
    private var message: String? = null,
    var data: ResponseData? = null
) : Serializable
