/*
 * Models a merchant deal or discount that Gson reads from JSON, plus transient selection state
 * that the screens build on top of it. DiscountModelLoader.load rebuilds a deal from a saved
 * DiscountModelState. It finds the deal in ServicesModel, turns its trigger and discount items
 * into MenuItemObject lists through the products map, and restores quantities and flags; toState
 * goes the other way. The pricing, progress and stock members read the selected trigger products,
 * the discounted products and addedItems. Several of them also consult the shared ServicesModel
 * inventory and CurrencyRates, and the companion checks whether a deal can still be added or holds
 * restricted products.
 */
package co.dorrotro.dealdiscounts.model

import com.google.gson.annotations.SerializedName
import android.content.Context
import android.text.SpannableString
import co.dorrotro.convertedCurencyPowerkW
import co.dorrotro.dealdiscounts.DiscountModelState
import co.dorrotro.pojos.CartBean
import co.dorrotro.pojos.MissingItem
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.Utilities
import currency.CurrencyRates
import java.io.Serializable
import org.json.JSONObject

/**
 * Constructor fields carry Gson names and are serialized; the three product lists are plain
 * constructor parameters stored in transient fields, so they never come from JSON and must be
 * filled by DiscountModelLoader.load.
 */
class DiscountModel(
    @field:SerializedName("capLimit")
    private val capLimit: Int?,

    @field:SerializedName("basketValue")
    val basketValue: Double,

    @field:SerializedName("appliedOn")
    private val appliedOn: String?,

    @field:SerializedName("createdOn")
    private val createdOn: Long?,

    @field:SerializedName("description")
    private val description: String?,

    @field:SerializedName("discountItems")
    var discountItems: List<DiscountItem>?,

    @field:SerializedName("discountProductType")
    private var discountProductType: String?,

    @field:SerializedName("discountType")
    private var discountType: String?,

    @field:SerializedName("discountValue")
    val discountValue: Int?,

    @field:SerializedName("discountValueType")
    private val discountValueType: String?,

    @field:SerializedName("id")
    val id: String?,

    @field:SerializedName("isActive")
    val isActive: Boolean?,

    @field:SerializedName("isDeleted")
    private val isDeleted: Boolean?,

    @field:SerializedName("label")
    val label: String?,

    @field:SerializedName("merchantUid")
    private val merchantUid: String?,

    @field:SerializedName("stores")
    val stores: List<Store>?,

    @field:SerializedName("triggerItems")
    val triggerItems: List<TriggerItem>?,

    @field:SerializedName("triggerQuantity")
    private val triggerQuantity: Int?,

    @field:SerializedName("discountProductCapLimit")
    val discountProductCapLimit: Int?,

    @field:SerializedName("imageUrl")
    val imageUrl: String?,

    triggerProducts: MutableList<MenuItemObject>,
    selectedTriggerProducts: MutableList<MenuItemObject>,
    discountedProducts: MutableList<MenuItemObject>
) : Serializable {

    // Restored from and saved to DiscountModelState by load and toState; isCollapsed reports it.
    @JvmField @Transient var isApplied = false
    @JvmField @Transient var isLocked = false
    // Shared, not copied, by the copy constructor.
    @JvmField @Transient var selectedItem: MenuItemObject? = null

    // Together with id, this is the only state equals compares, so two selections of the same deal
    // differ only by uuid.
    @field:SerializedName("uuid") private var uuid: String? = null
    // Filled by load from the state's minimum-priced entries and by addCheapestSelectedItem; for
    // lowest-price deals discountedTotal prices these entries at the discounted rate.
    @JvmField @Transient var addedItems = ArrayList<MenuItemObject>()

    // Bundle-specific fields
    @field:SerializedName("bundleSelectedCount") var bundleSelectedCount = 0
    // Unlike the transient fields, this count and bundleSelectedCount are serialized with the
    // deal, and load overwrites both from the saved state.
    @field:SerializedName("totalDealsAddedToCart") var totalDealsAddedToCart = 0

    /** All triggerable products */
    @JvmField
    @Transient
    val triggerProducts: MutableList<MenuItemObject> = triggerProducts

    /** Products the user has selected as trigger items */
    @JvmField
    @Transient
    val selectedTriggerProducts: MutableList<MenuItemObject> = selectedTriggerProducts

    // Filled by load from discountItems; for choice or discount deals their quantities start at
    // zero and count as selected once the customer sets them.
    @JvmField
    @Transient
    val discountedProducts: MutableList<MenuItemObject> = discountedProducts

    // Not copied by the copy constructor; a copy starts with an empty map.
    @JvmField
    @Transient
    val extras: HashMap<Int, Any> = HashMap(2)

    // Builds an empty deal with isActive false, so isLive is false, and with empty, non-null
    // product lists.
    constructor() : this(
        null, 0.0, null, null, null, null, null, null, null, null, null, false,
        null, null, null, null, null, null, null, null,
        ArrayList(), ArrayList(), ArrayList()
    )

    /**
     * Copy constructor; the product lists and added items are copied item by item.
     */
    constructor(deal: DiscountModel) : this(
        capLimit = deal.capLimit,
        basketValue = deal.basketValue,
        appliedOn = deal.appliedOn,
        createdOn = deal.createdOn,
        description = deal.description,
        discountItems = deal.discountItems,
        discountProductType = deal.discountProductType,
        discountType = deal.discountType,
        discountValue = deal.discountValue,
        discountValueType = deal.discountValueType,
        id = deal.id,
        isActive = deal.isActive,
        isDeleted = deal.isDeleted,
        label = deal.label,
        merchantUid = deal.merchantUid,
        stores = deal.stores,
        triggerItems = deal.triggerItems,
        triggerQuantity = deal.triggerQuantity,
        discountProductCapLimit = deal.discountProductCapLimit,
        imageUrl = deal.imageUrl,
        triggerProducts = deal.copyTriggerProducts(),
        selectedTriggerProducts = deal.copySelectedProducts(),
        discountedProducts = ArrayList(deal.discountedProducts.map { MenuItemObject(it) })
    ) {
        // discountItems, stores and triggerItems passed above are shared with the source, while
        // the product lists and addedItems get new MenuItemObject copies; dialogShown, highlighted
        // and extras are not copied.
        isApplied = deal.isApplied
        isLocked = deal.isLocked
        selectedItem = deal.selectedItem
        uuid = deal.uuid
        addedItems = ArrayList(deal.addedItems.map { MenuItemObject(it) })
        bundleSelectedCount = deal.bundleSelectedCount
        totalDealsAddedToCart = deal.totalDealsAddedToCart
    }

    fun setUuid(uuid: String?) {
        this.uuid = uuid
    }

    // --- type checks ---
    fun hasSelectedTriggerProducts(): Boolean = selectedTriggerProducts.count { it.isItemSelected() } > 0

    // Returns true when any trigger product, looked up with findPMIProduct, or any discount item,
    // looked up by id, is a PMI item or requires legal age. A lookup that yields null counts as
    // unrestricted, and a null discountItems list adds nothing.
    fun hasEligibleTriggerProducts(): Boolean {
        val isEligible: (MenuItemObject?) -> Boolean = { item ->
            item?.isPMIItem != true && item?.requiresLegalAge != true
        }

        return triggerProducts.any { id ->
            !isEligible(ServicesModel.instance().findPMIProduct(id))
        } || discountItems?.any { item ->
            !isEligible(ServicesModel.instance().findMenuItemById(item.id))
        } ?: false
    }
    // Both comparisons are case-sensitive, and null fields give false.
    fun isChoiceOrDiscount(): Boolean = discountProductType.equals("CHOICE", false) || discountType.equals("DISCOUNT", false)
    // Exact comparison, while isBasketValue ignores case, so a value differing only in case makes
    // both checks true.
    fun isNotBasketValue(): Boolean = appliedOn != "BASKET_VALUE"
    // A null isActive counts as inactive, while a null isDeleted counts as not deleted.
    fun isLive(): Boolean = isActive == true && isDeleted != true

    fun isBasketValue(): Boolean = appliedOn.equals("BASKET_VALUE", true)
    fun isBundle(): Boolean = appliedOn == "BUNDLE"
    fun hasBundleSelection(): Boolean = bundleSelectedCount > 0

    // Quantity deals compare the summed itemCountWithoutUnit of the selections with
    // triggerQuantity. Spend deals compare the summed getItemPriceOnly with triggerQuantity
    // divided by CurrencyRates.rate and rounded by Utilities.roundPrice. A null triggerQuantity
    // becomes 0, so such a deal is always met.
    fun isTriggerMet(): Boolean {
        return if (isNotBasketValue()) {
            selectedTriggerProducts.sumOf { it.itemCountWithoutUnit() } >= getTriggerQuantity()
        } else {
            selectedTriggerProducts.sumOf { it.getItemPriceOnly().toDouble() } >= Utilities.roundPrice(getTriggerQuantity() / CurrencyRates.rate)
                .toDouble()
        }
    }

    @JvmField @Transient var dialogShown = false
    @JvmField @Transient var highlighted = false

    /** The products the deal shows and sells first (its triggers); [secondaryProducts] are the discounted ones. */
    val products: MutableList<MenuItemObject> get() = triggerProducts
    val secondaryProducts: MutableList<MenuItemObject> get() = discountedProducts
    /** The discounted products the customer picked. */
    @get:JvmSynthetic val selectedDiscountedProducts: List<MenuItemObject> get() = discountedProducts.filter { it.isItemSelected() }

    fun dealId(): String? = id
    val name: String? get() = label
    fun isCompleted(): Boolean = isTriggerMet()
    fun isSpendDeal(): Boolean = isBasketValue()
    // Tier deals are exactly the LOWEST_PRICE discount type.
    fun isTierDeal(): Boolean = isLowestPrice
    fun isQuantityBased(): Boolean = isNotBasketValue()
    fun thresholdValue(): Int? = triggerQuantity
    fun prepareSelection() = resetChoiceQuantities()
    // Note that hasStockForItems returns true for the out-of-stock cases, so a live deal counts as
    // unavailable exactly when that getter is true.
    fun isUnavailable(): Boolean = !isLive() || hasStockForItems // true when its products are out of stock
    fun isCollapsed(): Boolean = isApplied
    fun hasOrderedItems(): Boolean = totalDealsAddedToCart > 0
    fun orderedCount(): Int = totalDealsAddedToCart
    fun setOrderedCount(count: Int) {
        totalDealsAddedToCart = count
    }

    val isDiscount: Boolean get() = discountType == "DISCOUNT"
    val isDelivery: Boolean get() = discountType == "DELIVERY"
    val isLowestPrice: Boolean get() = discountType == "LOWEST_PRICE"
    val isSubtotal: Boolean get() = discountType == "SUBTOTAL"
    val isFreeProduct: Boolean get() = discountType == "FREE_PRODUCT"
    val isPercentage: Boolean get() = discountValueType == "PERCENTAGE"

    /** The discounted products may be chosen once the deal's trigger is met. */
    fun isDiscountedSelectionEnabled(): Boolean = isTriggerMet()
    fun hasTriggerProducts(): Boolean = triggerProducts.isNotEmpty()
    /** The basket subtotal a subtotal deal asks for. */
    fun getSubtotalAmount(): Double = basketValue

    // Despite the name, true means the deal cannot be fulfilled. Bundles need every product in
    // stock and one product per trigger or discount item; discount and free-product deals need a
    // trigger in stock and at least one discount item with inventory above zero; all other deals
    // only need some trigger in stock.
    val hasStockForItems: Boolean
        get() {
            if (isBundle()) {
                val hasMissingTriggers = triggerProducts.any { it.isOutOfStock() } ||
                    discountedProducts.any { it.isOutOfStock() }
                // Any out-of-stock trigger or discounted product disables the whole bundle.
                if (hasMissingTriggers) return true
                // Every trigger and discount item must have a matching product
                if (triggerItems != null && triggerItems?.size != triggerProducts.size) return true
                if (discountItems != null && discountItems?.size != discountedProducts.size) return true
                return false
            }
            if (isDiscount || isFreeProduct) {
                return if (!areAllTriggersOutOfStock()) {
                    val model = ServicesModel.instance()
                    val outOfStockCount =
                        discountItems?.count { (model.inventory[it.id] ?: 0) <= 0 }
                    outOfStockCount == discountItems?.size
                } else true
            }
            return areAllTriggersOutOfStock()
        }

    // Applies only to delivery deals. For example, PERCENTAGE with discountValue 100 is covered,
    // and AMOUNT 5 covers a subtotal of 4 but not 6. Any other value type is covered only for
    // spend-based deals, and a null discountValue counts as 0.
    fun isFreeDeliveryCovered(subtotalAmount: Double): Boolean {
        if (isDelivery) {
            if (discountValueType == "PERCENTAGE") {
                return (discountValue ?: 0) >= 100
            } else if (discountValueType == "AMOUNT") {
                return (discountValue ?: 0).toDouble() >= subtotalAmount
            }
            return !isNotBasketValue()
        }
        return false
    }

    // --- tracked caps ---
    val isBundleCapReached: Boolean
        get() = capLimit != null && bundleSelectedCount >= capLimit

    // A null capLimit means neither this cap nor the bundle cap is ever reached.
    val isTotalCapReached: Boolean
        get() = capLimit != null && totalDealsAddedToCart >= capLimit

    // --- actions ---
    fun addCheapestSelectedItem() {
        // The strict comparison keeps the first of equally priced items. The candidate is a fresh
        // copy with one unit, so the selected item itself is never stored.
        var cheapest: MenuItemObject? = null
        for (item in selectedTriggerProducts) {
            if (cheapest == null || cheapest.price > item.price) {
                cheapest = MenuItemObject(item)
                cheapest.itemsOrdered = 1
            }
        }
        // The copy is added only when addedItems has no equal entry, judged by MenuItemObject
        // equality. The matching selection then loses one unit, though it stays in the list even
        // if its count reaches zero.
        if (cheapest != null && !addedItems.contains(cheapest)) {
            addedItems.add(cheapest)
            selectedTriggerProducts.firstOrNull { it.id.equals(cheapest.id) }?.let {
                it.itemsOrdered--
            }
        }
    }

    // Shows a dialog only for bundles with a non-empty description; a null label shows an empty
    // title, and the dialog's callback does nothing.
    fun showDescription(context: Context) {
        if (isBundle() && CommonUtils.isNotNullOrEmpty(description)) {
            val dialog = DiscountModelDialog(context, false) {}
            dialog.setTitleText(label ?: "")
            dialog.setMessageText(description ?: "")
            dialog.show()
        }
    }

    // Counts trigger items whose inventory is zero, negative or missing. An empty list gives 0 ==
    // 0, and a null list gives null == null, so both report all triggers out of stock.
    fun areAllTriggersOutOfStock(): Boolean {
        val model = ServicesModel.instance()
        val outOfStockCount = triggerItems?.count { (model.inventory[it.id] ?: 0) <= 0 }
        return outOfStockCount == triggerItems?.size
    }

    // Snapshots the selection as id and quantity pairs: every selected trigger, only the
    // discounted products with isItemSelected, and every added item. The id must not be null,
    // because id!! throws, and a missing uuid is stored as an empty string.
    fun toState(): DiscountModelState {
        val trigger = ArrayList<CartBean.CartItemBean>()
        val discounted = ArrayList<CartBean.CartItemBean>()
        val discountedForMinimum = ArrayList<CartBean.CartItemBean>()
        val bundleCount = bundleSelectedCount
        val totalDealsAdded = totalDealsAddedToCart
        for (addedItem in addedItems) {
            discountedForMinimum.add(
                CartBean.CartItemBean(addedItem.id, addedItem.itemsOrdered)
            )
        }
        for (selected in selectedTriggerProducts) {
            trigger.add(CartBean.CartItemBean(selected.id, selected.itemsOrdered))
        }
        for (disc in discountedProducts) {
            if (disc.isItemSelected()) {
                discounted.add(CartBean.CartItemBean(disc.id, disc.itemsOrdered))
            }
        }
        return DiscountModelState(
            id!!, trigger, discounted, isApplied, isLocked, uuid ?: "", discountedForMinimum,
            bundleSelectedCount = bundleCount,
            totalDealsAddedToCart = totalDealsAdded
        )
    }

    // Trigger lines are priced as getTotalPrice times itemsOrdered. Subtotal deals take
    // discountValue percent off each line, so a 20.0 line at 10 becomes 18.0. Discount deals add
    // the discounted products priced by getItemPriceWithDiscounts. With the flag set, the sum is
    // multiplied by bundleSelectedCount, so a count of 0 yields 0.
    fun getTotalPrice(multiplyQuantityAndBundle: Boolean): Double {
        var total = 0.0
        if (isSubtotal) {
            total = triggerProducts.fold(0.0) { acc, item ->
                val lineTotal = item.getTotalPrice() * item.itemsOrdered
                acc + (lineTotal - (lineTotal / 100 * (discountValue ?: 0)))
            }
        } else {
            triggerProducts.forEach {
                total += it.getTotalPrice() * it.itemsOrdered
            }
        }
        if (isDiscount) {
            discountedProducts.forEach {
                total += it.getItemPriceWithDiscounts(
                    isPercentage,
                    discountValue ?: 0
                ) * it.itemsOrdered
            }
        }
        if (multiplyQuantityAndBundle)
            total *= bundleSelectedCount
        return total
    }

    // Matches by id. An unknown item is added as the same object, not a copy, even with zero
    // units. A known item takes the new quantity and is removed when that quantity is 0.
    fun updateSelectedItem(item: MenuItemObject) {
        var index = 0
        var hasItem = false
        for (selected in selectedTriggerProducts) {
            if (item.id.equals(selected.id)) {
                hasItem = true
                break
            }
            index++
        }
        if (!hasItem) {
            selectedTriggerProducts.add(item)
        } else {
            selectedTriggerProducts[index].itemsOrdered = item.itemsOrdered
            if (selectedTriggerProducts[index].itemsOrdered == 0) {
                selectedTriggerProducts.removeAt(index)
            }
        }
    }

    // Without dual currency, the total is formatted in the active service's currency. With it, the
    // text reads as a dollar amount followed by the local amount in brackets. currency!! throws
    // when there is no active service currency.
    fun formatTotal(c: Context, multiplyBundle: Boolean): SpannableString {
        val total = getTotalPrice(multiplyBundle)
        val servicesModel = ServicesModel.instance()
        val currency = servicesModel.activeService?.currency!!
        if (servicesModel.enableDualCurrency) {
            val lebaneseCurr = Utilities.getLocalCurrency(false)
            lebaneseCurr.hideDecimals = (
                servicesModel.hideDecimals(
                    c,
                    lebaneseCurr.symbol
                )
            )
            val inLbp = CurrencyRates.isLebanesePound(currency.iso) // a dollar store's total is in dollars already
            // A store priced in pounds converts its total to dollars and shows it unchanged as the
            // local figure. Otherwise the dollar total is multiplied by CurrencyRates.rate for the
            // local figure.
            val usdTotal = if (inLbp) total.convertedCurencyPowerkW else total
            return MenuItemObject.applySpansAccordingToRequirements(
                Utilities.getPriceFormatter(
                    c,
                    "$",
                    servicesModel.hideDecimals(c, "$"),
                    false
                ).format(usdTotal) + " (" + Utilities.getCurrencyPriceFormatter(
                    c,
                    lebaneseCurr,
                    false
                ).format(if (inLbp) total else total * CurrencyRates.rate) + ")"
            )
        }
        return SpannableString(Utilities.getCurrencyFormatter(c, currency).format(total))
    }

    // Percentage deals take the percent of the selected triggers' getItemPriceOnly sum, so 50.0 at
    // 20 gives 10.0; other deals use discountValue as a flat amount, or 0 when null. When the
    // selected country is Lebanon, the result is then divided by CurrencyRates.rate.
    val discountAmount: Double
        get() {
            var discount = 0.0
            var total = 0.0
            for (item in selectedTriggerProducts) {
                total += item.getItemPriceOnly().toDouble()
            }
            if (isPercentage) {
                discount = total / 100 * (discountValue ?: 0)
            } else if (discountValue != null) {
                discount = discountValue!!.toDouble()
            }
            if (CountryManager.SelectedCountryHelper.isLebanon()) {
                discount /= CurrencyRates.rate
            }
            return discount
        }

    val isSingleBundle: Boolean
        get() = bundleSelectedCount == 1

    // Compares only uuid and id, both case-sensitive; two null ids compare equal.
    override fun equals(obj: Any?): Boolean {
        if (obj !is DiscountModel) {
            return false
        }
        return uuid == obj.uuid && id.equals(obj.id, false)
    }

    // Mixes every constructor field and the three product lists with the usual multiply-by-31
    // scheme, so changing a selection changes the hash.
    override fun hashCode(): Int {
        var result = capLimit?.hashCode() ?: 0
        result = result * 31 + basketValue.hashCode()
        result = result * 31 + (appliedOn?.hashCode() ?: 0)
        result = result * 31 + (createdOn?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (discountItems?.hashCode() ?: 0)
        result = result * 31 + (discountProductType?.hashCode() ?: 0)
        result = result * 31 + (discountType?.hashCode() ?: 0)
        result = result * 31 + (discountValue?.hashCode() ?: 0)
        result = result * 31 + (discountValueType?.hashCode() ?: 0)
        result = result * 31 + (id?.hashCode() ?: 0)
        result = result * 31 + (isActive?.hashCode() ?: 0)
        result = result * 31 + (isDeleted?.hashCode() ?: 0)
        result = result * 31 + (label?.hashCode() ?: 0)
        result = result * 31 + (merchantUid?.hashCode() ?: 0)
        result = result * 31 + (stores?.hashCode() ?: 0)
        result = result * 31 + (triggerItems?.hashCode() ?: 0)
        result = result * 31 + (triggerQuantity?.hashCode() ?: 0)
        result = result * 31 + (discountProductCapLimit?.hashCode() ?: 0)
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + triggerProducts.hashCode()
        result = result * 31 + selectedTriggerProducts.hashCode()
        result = result * 31 + discountedProducts.hashCode()
        return result
    }

    /** Reset quantities of the discounted products for choice or discount deals */
    fun resetChoiceQuantities() {
        // Other deal types keep the fixed quantities that load gave their discounted products.
        if (isChoiceOrDiscount()) {
            discountedProducts.forEach { it.itemsOrdered = 0 }
        }
    }

    /** Copy all selected trigger products */
    fun copySelectedProducts(): ArrayList<MenuItemObject> {
        return ArrayList(selectedTriggerProducts.map { MenuItemObject(it) })
    }

    /** Copy ALL triggerable products */
    fun copyTriggerProducts(): ArrayList<MenuItemObject> {
        return ArrayList(triggerProducts.map { MenuItemObject(it) })
    }

    // Non-bundle deals always report 0. For a bundle, two trigger units plus one discounted unit
    // with bundleSelectedCount 2 gives 6.
    val itemCount: Int
        get() {
            var totalCount = 0
            if (isBundle()) {
                for (item in triggerProducts) {
                    totalCount += item.itemsOrdered
                }
                for (item in discountedProducts) {
                    totalCount += item.itemsOrdered
                }
                totalCount *= bundleSelectedCount
            }
            return totalCount
        }

    // Quantity deals show "count/quantity", such as "2/3". Spend deals join the unrounded price
    // sum with the threshold, rounded after dividing by CurrencyRates.rate.
    val progressText: String
        get() {
            val triggerText: String
            if (isNotBasketValue()) {
                triggerText = "${getTriggerItemCount()}/${getTriggerQuantity()}"
            } else {
                var basketTotal = 0.0
                for (item in selectedTriggerProducts) {
                    basketTotal += item.getItemPriceOnly().toDouble()
                }
                triggerText =
                    "" + basketTotal + '/' + Utilities.roundPrice(getTriggerQuantity() / CurrencyRates.rate).toDouble()
            }
            return triggerText
        }

    // A null triggerQuantity becomes 0, which makes quantity deals complete at once.
    fun getTriggerQuantity(): Int = triggerQuantity ?: 0

    fun getDiscountProductCapLimit(): Int = discountProductCapLimit ?: 0

    /** How many discounted products [triggered] trigger products earn: the cap for each full trigger quantity. */
    fun discountedUnits(triggered: Int): Int = triggered / Math.max(1, getTriggerQuantity()) * Math.max(1, getDiscountProductCapLimit())

    // Rebuilds a deal from saved state. It first builds product lists from the products map and
    // only then applies the saved quantities, so the state always lands on products that exist.
    object DiscountModelLoader {
        @JvmStatic
        fun load( state: DiscountModelState, copy: Boolean): DiscountModel? {
            val model = ServicesModel.instance()
            // An unknown deal id returns null, and nothing else is done.
            val deal = model.dealsAndDiscounts.firstOrNull { it.id == state.dealId }
                ?: return null
            // With copy false, the deal in ServicesModel itself is changed, and its lists grow on
            // every call. In both cases new products are appended to whatever lists the deal
            // already holds.
            val deepCopy = if (copy) DiscountModel(deal) else deal
            val map: Map<String, MenuItemObject> = model.productsMap

            for ((key, value) in map) {
                val triggerProducts = deepCopy.triggerProducts
                val discountedProducts = deepCopy.discountedProducts

                deepCopy.triggerItems?.forEach { triggerItem ->
                    if (triggerItem.id?.equals(key, ignoreCase = false) == true) {
                        val p = MenuItemObject(value, true, deepCopy)
                        // The cap uses the source deal's trigger quantity, and a bundle then
                        // overrides it with the trigger item's own quantity.
                        if (p.itemsOrdered > deal.getTriggerQuantity()) {
                            p.itemsOrdered = deal.getTriggerQuantity()
                        }
                        if (deepCopy.isBundle()) {
                            p.itemsOrdered = triggerItem.getQuantity()
                        }
                        triggerProducts.add(p)
                    }
                }

                deepCopy.discountItems?.forEach { di ->
                    if (di.id.equals(key, ignoreCase = false)) {
                        val p = MenuItemObject(value, false, deepCopy)
                        // Choice and discount deals start at zero for the customer to pick. Other
                        // types take the item's quantity, or 0 when it is null, and bundles take
                        // it or default to 1.
                        p.itemsOrdered = 0

                        if (!deepCopy.isChoiceOrDiscount()) {
                            p.itemsOrdered = di.quantity ?: 0
                        }
                        if (deepCopy.isBundle()) {
                            p.itemsOrdered = di.quantity ?: 1
                        }
                        // Discounted products are only added when no equal product is already
                        // listed, while trigger products have no such check.
                        if (!discountedProducts.contains(p)) {
                            discountedProducts.add(p)
                        }
                    }
                }
                /**
                 * For discountedProducts in a minimum-priced deal
                 */
                state.discountedProductsForMinimumPricedDeal?.forEach { bean ->
                    if (bean.id == key) {
                        val prod = MenuItemObject(value, false, deepCopy)
                        prod.itemsOrdered = bean.qty
                        deepCopy.addedItems.add(prod)
                    }
                }

            }
            /**
             * Pick up any selected trigger / discounted products
             */
            state.discountedProducts?.forEach { bean ->
                val hasDiscountedProduct =
                    deepCopy.discountedProducts.firstOrNull { it.id == bean.id }
                // Only the first discounted product with a matching id gets the saved quantity;
                // ids with no product are ignored.
                hasDiscountedProduct?.let { it.itemsOrdered = bean.qty }
            }
            state.selectedTriggerProducts?.forEach { bean ->
                val hasTriggerProduct = deepCopy.triggerProducts.firstOrNull { it.id == bean.id }
                hasTriggerProduct?.let {
                    it.itemsOrdered = bean.qty
                    // Passes the trigger product object itself, so selectedTriggerProducts and
                    // triggerProducts share these instances, and later quantity changes show in
                    // both lists.
                    deepCopy.updateSelectedItem(it)
                }
            }
            // isApplied and isLocked come from state fields with other names.
            deepCopy.isApplied = state.dealShownFromScrolling
            deepCopy.isLocked = state.showDiscountedItemDialogButton
            deepCopy.setUuid(state.uuid)

            // Restore bundle-specific state
            deepCopy.bundleSelectedCount = state.bundleSelectedCount
            deepCopy.totalDealsAddedToCart = state.totalDealsAddedToCart

            return deepCopy
        }
    }

    // Returns copies, so the caller's changes never reach the selections. For lowest-price deals,
    // each copy gains the quantity of an added item with the same id; the flag set on the copy
    // stops further added items from merging into it.
    fun getPricedProductCopies(): ArrayList<MenuItemObject> {

        val pricedProductCopies = copySelectedProducts()

        if (isLowestPrice) {
            for (item1 in pricedProductCopies) {
                for (dealsDisc in addedItems) {
                    if (item1.id.equals(dealsDisc.id) && !item1.isProductSelectedForMinorPriceDeal) {
                        item1.itemsOrdered = item1.itemsOrdered + dealsDisc.itemsOrdered
                        item1.setProductIsSelectedForMinorPriceDeal(true)
                    }
                }
            }
        }
        return pricedProductCopies
    }

    // The total is clamped at zero in every branch. Subtotal deals take the percent off each
    // selected trigger line. Lowest-price deals charge triggers in full, and each added line is
    // reduced by the percent or by one flat discountValue per line, so two units at 5.0 with a
    // flat 3 cost 7.0. Other deals charge selected triggers in full.
    val discountedTotal: Double
        get() {
            if (isSubtotal) {
                var total = 0.0
                for (item in selectedTriggerProducts) {
                    val price = item.getTotalPrice() * item.itemsOrdered
                    total += price - (price / 100 * (discountValue ?: 0))
                }
                return if (total >= 0) total else 0.0
            } else if (isLowestPrice) {
                var total = 0.0
                for (item in selectedTriggerProducts) {
                    val unitPrice = item.getTotalPrice() * item.itemsOrdered
                    total += unitPrice
                }

                var addedTotal = 0.0
                for (item in addedItems) {
                    val unitPrice = item.getTotalPrice() * item.itemsOrdered
                    if (isPercentage) {
                        addedTotal += unitPrice - (unitPrice / 100 * (discountValue ?: 0))
                    } else {
                        addedTotal += unitPrice - (discountValue ?: 0).toDouble()
                    }
                }
                total += addedTotal
                return if (total >= 0) total else 0.0
            } else {
                var total = 0.0
                for (item in selectedTriggerProducts) {
                    total += item.getTotalPrice() * item.itemsOrdered
                }
                return if (total >= 0) total else 0.0
            }
        }

    fun getTriggerItemCount(): Int {
        var totalCount = 0
        for (item in selectedTriggerProducts) {
            totalCount += item.itemCountWithoutUnit()
        }
        return if (totalCount >= 0) totalCount else 0
    }

    // Lists selected triggers and discounted products whose quantity is above their inventory,
    // where a missing id counts as 0. remainingQuantity is always 0, and an id present in both
    // lists is reported twice.
    val missingItems: ArrayList<MissingItem>
        get() {
            val list = ArrayList<MissingItem>()
            val servicesModel = ServicesModel.instance()
            val missingItems = ArrayList<MenuItemObject>()
            missingItems.addAll(selectedTriggerProducts.filter {
                it.id.let { found ->
                    (servicesModel.inventory[found] ?: 0) < it.itemsOrdered
                }
            })
            missingItems.addAll(discountedProducts.filter {
                it.id.let { found ->
                    (servicesModel.inventory[found] ?: 0) < it.itemsOrdered
                }
            })
            missingItems.forEach { item ->
                list.add(
                    MissingItem(
                        id = item.id,
                        label = item.itemLabel,
                        imageUrl = item.itemImageUrl,
                        remainingQuantity = 0
                    )
                )
            }
            return list
        }


    // Free-product deals cost nothing. Otherwise the selected discounted products are summed
    // through getItemPrice, where a null price throws from !!, and a negative sum becomes 0.0.
    val selectedPrice: Double
        get() {
            return if (isFreeProduct) {
                0.0
            } else getSelectedDiscountedProducts().sumOf {
                it.getItemPrice(
                    isFreeProduct,
                    isPercentage,
                    discountValue ?: 0
                )!!
            }.toDouble().takeIf { !(it < 0) } ?: 0.0
        }

    /**
     * @return an ArrayList of (selected)discounted products
     */
    fun getSelectedDiscountedProducts(): ArrayList<MenuItemObject> {
        return discountedProducts.filterTo(ArrayList()) {
            it.isItemSelected()
        }
    }

    // Writes the JSON fields with an indent of 5 and trims trailing spaces from each line.
    // capLimit, basketValue, uuid and all selection state are left out, and org.json's put drops a
    // key whose value is null.
    override fun toString(): String {
        val obj = JSONObject().apply {
            put("appliedOn", appliedOn)
            put("createdOn", createdOn)
            put("description", description)
            put(
                "discountItems",
                discountItems?.mapTo(ArrayList()) { it.toString() }
            )
            put("discountProductType", discountProductType)
            put("discountType", discountType)
            put("discountValue", discountValue)
            put("discountValueType", discountValueType)
            put("id", id)
            put("isActive", isActive)
            put("isDeleted", isDeleted)
            put("label", label)
            put("merchantUid", merchantUid)
            put(
                "stores",
                stores?.mapTo(ArrayList()) {
                    it.toString()
                }
            )
            put(
                "triggerItems",
                triggerItems?.mapTo(ArrayList()) {
                    it.toString()
                }
            )
            put("triggerQuantity", triggerQuantity)
            put("imageUrl", imageUrl)
            put("discountProductCapLimit", discountProductCapLimit)
        }.toString(5)
        return obj.lineSequence()
            .map { it.trimEnd() }
            .joinToString("\n")
    }

    companion object {
        /** True when nothing of the deal can be added any more: it is applied, or all its products are out of stock. */
        @JvmStatic
        fun isSatisfied(products: List<MenuItemObject>, secondaryProducts: List<MenuItemObject>, collapsed: Boolean): Boolean =
            collapsed || (products + secondaryProducts).all { it.isOutOfStock() }

        /**
         * With checkSa, it returns true when any discounted or trigger product is either
         * purchase-blocked and PMI or age-restricted, or allowed but a PMI item that fails
         * checkPMIItemEligibility. The non-short-circuit or evaluates both lists.
         */
        @JvmStatic
        fun hasEligiblePmiProducts(
            triggerProducts: MutableList<MenuItemObject>,
            discountedProducts: MutableList<MenuItemObject>,
            checkSa: Boolean
        ): Boolean {
            try {
                if (checkSa) {
                    return discountedProducts.any { id ->
                        val matchingProduct = ServicesModel.instance().findPMIProduct(id)
                        if (matchingProduct.isPurchaseNotAllowed) {
                            matchingProduct.isPMIItem == true || matchingProduct.requiresLegalAge
                        } else {
                            matchingProduct.isPMIItem == true && !matchingProduct.checkPMIItemEligibility(matchingProduct)
                        }
                    } or triggerProducts.any { id ->
                        val matchingProduct = ServicesModel.instance().findPMIProduct(id)
                        if (matchingProduct.isPurchaseNotAllowed) {
                            matchingProduct.isPMIItem == true || matchingProduct.requiresLegalAge
                        } else {
                            matchingProduct.isPMIItem == true && !matchingProduct.checkPMIItemEligibility(matchingProduct)
                        }
                    }
                }

                // Without checkSa, true when every product of a non-empty discounted or trigger
                // list is an ineligible PMI item, or when any product is purchase-blocked and PMI
                // or age-restricted.
                val isIneligiblePmi: (MenuItemObject?) -> Boolean = {
                    it?.isPMIItem == true && !it.checkPMIItemEligibility(it)
                }
                val allDiscountedIneligible = discountedProducts.isNotEmpty() && discountedProducts.all { id ->
                    isIneligiblePmi(ServicesModel.instance().findPMIProduct(id))
                }
                if (allDiscountedIneligible) return true
                val allTriggerIneligible = triggerProducts.isNotEmpty() && triggerProducts.all { id ->
                    isIneligiblePmi(ServicesModel.instance().findPMIProduct(id))
                }
                if (allTriggerIneligible) return true

                // Products that may not be purchased and are PMI or age-restricted
                val isRestricted: (MenuItemObject) -> Boolean = {
                    it.isPurchaseNotAllowed && (it.isPMIItem == true || it.requiresLegalAge) && it.isPurchaseNotAllowed
                }
                val hasRestrictedDiscounted = discountedProducts.isNotEmpty() && discountedProducts.any { id ->
                    isRestricted(ServicesModel.instance().findPMIProduct(id))
                }
                val hasRestrictedTrigger = triggerProducts.isNotEmpty() && triggerProducts.any { id ->
                    isRestricted(ServicesModel.instance().findPMIProduct(id))
                }
                return hasRestrictedTrigger || hasRestrictedDiscounted
            } catch (_: Exception) {

            }
            // Any exception thrown by the lookups or checks ends here and yields false.
            return false
        }
    }
}
