/*
 * Parameters for fetching one market store near a latitude and longitude, tagged with a locale
 * language.
 */
package co.dorrotro.pojos

import co.dorrotro.ui.model.ServicesModel

/**
 * The default locale uses !!, so omitting it throws if ServicesModel.instance() or its default
 * locale is null.
 */
class GetMarketStoreParam(val storeId: String, val lat: Double, val lon: Double, var locale: String = ServicesModel.instance()?.getDefaultLocale()!!.language) {
}
