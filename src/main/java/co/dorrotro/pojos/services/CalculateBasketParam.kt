/*
 * Builds the request payload for a basket calculation and exposes it through the IJsonParam
 * contract. Constructor fields carry provider, delivery and promo data. populateItems turns menu
 * item objects into plain line items plus deal entries, and addSelectedWalletsIfAny fills the two
 * wallet slots. setLocale and populateItems both read the shared ServicesModel singleton. The list
 * fields only grow, so a second populateItems call appends a second copy of everything.
 */
package co.dorrotro.pojos.services

import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.IJsonParam
import co.dorrotro.pojos.WalletAccount
import co.dorrotro.ui.model.ServicesModel
import java.io.Serializable

data class CalculateBasketParam(
        var serviceProviderId: String?,
        var dynamicDeliveryParam: DynamicDeliveryParam?,
        var promoCodeUid: String?,
        var orderHasDelivery: Boolean?,
        var tip: Double? = null,
        var promoCodeParam: PromoCodeParam? = null
) : Serializable, IJsonParam {
    /**
     * Stores only the language code of the default locale, not its country or variant.
     */
    override fun setLocale() {
        locale = ServicesModel.instance().defaultLocale.language
    }

    var items: MutableList<Item> = mutableListOf()
    var paymentOptionUid: String? = null
    var paymentCurrency: String? = null
    var deliveryLat: Double? = null
    var deliveryLon: Double? = null
    var locale: String? = null
    var hasCommissionOnInternationalCards: Boolean = false
    override var operationUid: String? = null
    var dealsAndDiscounts: MutableList<DealParam> = mutableListOf()

    /**
     * Locks on this instance, so concurrent calls cannot interleave their appends to items and
     * dealsAndDiscounts.
     */
    @Synchronized
    fun populateItems(menuItemObjects: List<MenuItemObject>) {
        // Plain line items leave out activated deal entries and bundle containers, which are sent
        // as DealParam entries below instead.
        items.addAll(menuItemObjects.filter {
            !it.isActivatedDealObject && !it.isBundlesContainer(false)
        }.map {
            Item(it.customizationItems, it.price, it.itemsOrdered, it.vatPercent, it.vatFree, it.id)
        })

        val selectedDealObjects: List<DiscountModel> = menuItemObjects.filter { it.isActivatedDealObject }.map { it.dealObject }
        // Only the first item that passes isBundlesContainer(true) contributes bundles, and any
        // later container is ignored.
        val bundleContainer = menuItemObjects.firstOrNull { it.isBundlesContainer(true) }
        bundleContainer?.bundles?.forEach {
            // Adds one DealParam per selected unit: a bundleSelectedCount of 3 adds three
            // identical entries, while 0 gives an empty range and adds none.
            for (i in 1..it.bundleSelectedCount) {
                // A null bundle id throws here, after the plain items were already appended.
                val dealParam = DealParam(it.id!!)
                it.copyTriggerProducts().forEach { m: MenuItemObject ->
                    dealParam.selectedAppliedOnProducts += DealProductModel(m.id, m.label, m.price.toDouble(), m.itemsOrdered, m.isProductSelectedForMinorPriceDeal)
                }
                it.selectedDiscountedProducts.forEach { m: MenuItemObject ->
                    dealParam.selectedDiscountedProducts += DealProductModel(m.id, m.label, m.price.toDouble(), m.itemsOrdered)
                }
                dealsAndDiscounts.add(dealParam)
            }

        }

        selectedDealObjects.forEach {

            val dealParam = DealParam(it.id!!)
            it.getPricedProductCopies().forEach { m: MenuItemObject ->
                dealParam.selectedAppliedOnProducts += DealProductModel(m.id, m.label, m.price.toDouble(), m.itemsOrdered, m.isProductSelectedForMinorPriceDeal)
            }
            it.selectedDiscountedProducts.forEach { m: MenuItemObject ->
                dealParam.selectedDiscountedProducts += DealProductModel(m.id, m.label, m.price.toDouble(), m.itemsOrdered)
            }
            dealsAndDiscounts.add(dealParam)

        }
        // The basket value deal is sent as an id-only entry, and only when it is a delivery deal
        // and ServicesModel marks it triggered.
        val basketValueDeal = ServicesModel.instance().basketValueDeal
        if (basketValueDeal != null && basketValueDeal.isDelivery && ServicesModel.instance().basketValueDealTriggered) {
            val dealParam = DealParam(basketValueDeal.id!!)
            dealsAndDiscounts.add(dealParam)
        }
    }

    var payWithPrimaryWallet: WalletAccount? = null
    var payWithSecondaryWallet: WalletAccount? = null

    /**
     * Each wallet goes to the primary or secondary slot by its flag, so a later wallet of the same
     * kind replaces an earlier one. An empty list leaves both slots unchanged.
     */
    fun addSelectedWalletsIfAny(selectedWalletsForCheckout: List<WalletAccount>) {
        selectedWalletsForCheckout.forEach { wallet ->
            if (wallet.isPrimaryWallet) payWithPrimaryWallet = wallet else payWithSecondaryWallet = wallet
        }
    }

    /**
     * The nullable numeric and flag fields default to zero or false, and id must be given.
     */
    data class Item(
        var customizationItems: List<ProductCustomizationGroup>?,
        var price: Double? = 0.0,
        var itemsOrdered: Int? = 0,
        var vatPercent: Double? = 0.0,
        var vatFree: Boolean? = false,
        var id: String
    )

}
