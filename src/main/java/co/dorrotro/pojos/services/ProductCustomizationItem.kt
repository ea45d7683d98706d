package co.dorrotro.pojos.services

import android.content.Context
import co.dorrotro.utils.Utilities

/** One choice of a customization group (an extra, a size...), its price and how many are chosen. */
class ProductCustomizationItem : IProductCustomizationItem {
    @JvmField var id: String? = null
    @JvmField var label: String? = null
    /**
     * A null price counts as 0, both when formatting and in totalPrice().
     */
    @JvmField var price: Double? = 0.0
    @JvmField var groupName: String? = null
    @JvmField var groupType: String = "CHECKBOX"
    @JvmField var isSelected: Boolean = false
    @JvmField var isMandatory: Boolean = false
    @JvmField var hasQuantity: Boolean = false
    /**
     * A selected item with quantity 0 still adds its price once to totalPrice(). Price 2.5 with
     * quantity 3 adds 7.5.
     */
    @JvmField var quantity: Int = 0
    @JvmField var minQuantity: Int = 0

    /** The price formatted in the store's currency. */
    fun getPrice(context: Context, currency: String?, hideDecimals: Boolean?): String =
        Utilities.formatPrice(context, price ?: 0.0, currency, hideDecimals)

    /** What this choice adds to the product's unit price. */
    fun totalPrice(): Double = if (!isSelected) 0.0 else (price ?: 0.0) * (if (quantity > 0) quantity else 1)
}
