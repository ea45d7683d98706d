package co.dorrotro.pojos.services

import co.dorrotro.pojos.IJsonParam
import co.dorrotro.pojos.WalletAccount
import co.dorrotro.ui.model.ServicesModel
import java.io.Serializable

/** Body of `placeOrderNew`: the basket (as [CalculateBasketParam] sends it) with where, when and how it is paid. */
class PurchaseOrderParam(
    var serviceProviderId: String?,
    var items: MutableList<CalculateBasketParam.Item> = mutableListOf(),
    var dealsAndDiscounts: MutableList<DealParam> = mutableListOf()
) : Serializable, IJsonParam {
    var addressUid: String? = null
    var deliveryLat: Double? = null
    var deliveryLon: Double? = null
    /**
     * Defaults to delivery, so a pickup order has to set it to false itself.
     */
    var orderHasDelivery: Boolean = true
    var scheduledTime: Long? = null
    var specialInstructions: String? = null
    /** The voice note recorded at the checkout, Base64. */
    var voiceNote: String? = null
    var paymentOptionUid: String? = null
    var paymentCurrency: String? = null
    var promoCodeUid: String? = null
    var tip: Double? = null
    var payWithPrimaryWallet: WalletAccount? = null
    var payWithSecondaryWallet: WalletAccount? = null
    var locale: String? = null
    override var operationUid: String? = null

    /**
     * Sends only the language code of the model's default locale (for example "en" for en_US), not
     * the locale the app currently shows.
     */
    override fun setLocale() {
        locale = ServicesModel.instance().defaultLocale.language
    }
}
