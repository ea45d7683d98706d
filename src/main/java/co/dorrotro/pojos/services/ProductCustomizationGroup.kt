package co.dorrotro.pojos.services

/** A group of a product's customizations (radio, checkbox or quantity choices) with its selection limits. */
class ProductCustomizationGroup : IProductCustomizationItem {
    var id: String? = null
    var label: String? = null
    var description: String? = null
    var groupType: String = "CHECKBOX"
    var isFree: Boolean = false
    var isMandatory: Boolean = false
    var minSelection: Int = 0
    var maxSelection: Int = 0
    @JvmField var items: List<ProductCustomizationItem> = emptyList()
    @JvmField var canSelectAllItems: Boolean = false
    @JvmField var selectAll: Boolean = false

    /**
     * In a "quantity" group, matched ignoring case, each selected item counts its quantity;
     * otherwise it counts 1. Two selected items with quantities 2 and 3 count 5, or 2 in a
     * checkbox group.
     */
    fun selectedCount(): Int = items.sumOf { if (!it.isSelected) 0 else if (groupType.equals("quantity", true)) it.quantity else 1 }
}
