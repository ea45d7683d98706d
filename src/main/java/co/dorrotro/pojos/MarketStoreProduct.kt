/*
 * Wraps a product id and resolves the full product lazily from ServicesModel's productsMap. Every
 * IProductItem display property and price call is forwarded to that resolved object. When it is
 * absent, the label falls back to an empty string, the icon and view type to 0, colorizeIcon to
 * false, and the rest to null. Products order by their own sortOrder first and by the resolved
 * product's label as a tie-breaker.
 */
package co.dorrotro.pojos

import android.content.Context
import android.text.SpannableString
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.IDiffItem
import co.dorrotro.ui.model.IProductItem
import co.dorrotro.ui.model.ServicesModel
import java.io.Serializable

class MarketStoreProduct(val id: String): Serializable, Comparable<MarketStoreProduct>, IProductItem {

    override val identifier: String
        get() = id

    /**
     * Filled by productItem on its first successful lookup.
     */
    private var product: MenuItemObject? = null

    override val itemSorting: Int?
        get() = productItem?.itemSorting
    var sortOrder: Int = Int.MAX_VALUE

    override val itemLabel: String
        get() = productItem?.itemLabel ?: ""
    override val itemDescription: String?
        get() = productItem?.itemDescription
    override val itemImageUrl: String?
        get() = productItem?.itemImageUrl
    override val itemThumbUrl: String?
        get() = productItem?.itemThumbUrl
    override val itemIcon: Int
        get() = productItem?.itemIcon ?: 0
    override val itemQty: String?
        get() = productItem?.itemQty
    override val action: String?
        get() = productItem?.action

    var groupName: String? = null
    var groupId: String? = null

    override val colorizeIcon: Boolean
        get() = productItem?.colorizeIcon ?: false
    override val itemViewType: Int
        get() = productItem?.itemViewType ?: 0
    override val itemTag: String?
        get() = productItem?.itemTag

    override fun getItemPrice(context: Context): SpannableString? {
        return productItem?.getItemPrice(context)
    }

    override fun getPriceLabel(context: Context): SpannableString? {
        return productItem?.getPriceLabel(context)
    }

    override fun isSameContent(iListItem: IDiffItem): Boolean {
       // equals is not overridden in this class, so this is a reference comparison.
       return equals(iListItem)
    }

    val productItem: MenuItemObject?
        get() {
            // A failed lookup is not cached, so each access retries the map until the product
            // appears; once found, it stays fixed even if the map later changes.
            if (product == null) {
                product = ServicesModel.instance().productsMap[identifier]
            }

            return product
        }

    override fun compareTo(other: MarketStoreProduct): Int {
        var positionCompare = sortOrder.compareTo(other.sortOrder)
        if (positionCompare == 0) {
            // compareValues puts a null label before any non-null one, e.g. two products both at
            // Int.MAX_VALUE where only the second resolves sort with the unresolved one first.
            positionCompare = compareValues(productItem?.label, other.productItem?.label)
        }

        return positionCompare
    }

}
