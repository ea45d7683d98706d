/*
 * Request parameters setting a store's favorite flag; locale stays null until setLocale() copies
 * the default locale's language.
 */
package co.dorrotro.pojos

import co.dorrotro.ui.model.ServicesModel

data class StoreFavoriteParams(var storeId: String, var isFavorite: Boolean) : IJsonParam {

    var locale: String? = null

    override var operationUid: String? = null

    override fun setLocale() {
        locale = ServicesModel.instance().defaultLocale.language
    }
}
