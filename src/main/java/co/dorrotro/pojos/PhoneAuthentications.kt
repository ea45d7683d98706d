/*
 * Bundles a phone number and push details as an IJsonParam; locale stays null until setLocale
 * runs.
 */
package co.dorrotro.pojos

import co.dorrotro.ui.model.ServicesModel

data class PhoneAuthentications(
    val phoneNumber: String,
    val pushToken: String? = "",
    val pushTokenProjectId: String? = "",
    override var operationUid: String? = "eee"
) : IJsonParam {
    var locale: String? = null
    override fun setLocale() {
        // Keeps only the language part of ServicesModel's default locale, not its region.
        locale = ServicesModel.instance().defaultLocale.language
    }
}
