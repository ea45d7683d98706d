/*
 * Closed set of layout variants, each pinned to one of the three ProductListView.ViewType values.
 * Several variants share a view type, so code that must tell them apart compares the object
 * itself.
 */
package co.dorrotro.ui.components

sealed class LayoutType(@JvmField val viewType: ProductListView.ViewType) {
    /**
     * This is true for both VerticalLayoutType and VerticalLayoutAltType.
     */
    val isVertical: Boolean
        get() = viewType == ProductListView.ViewType.VERTICAL

    object VerticalLayoutType : LayoutType(ProductListView.ViewType.VERTICAL)
    object GridLayoutType : LayoutType(ProductListView.ViewType.GRID)
    object GridLayoutAltType : LayoutType(ProductListView.ViewType.GRID)
    object HorizontalLayoutType : LayoutType(ProductListView.ViewType.HORIZONTAL)
    object HorizontalLayoutAltType : LayoutType(ProductListView.ViewType.HORIZONTAL)
    object HorizontalLayoutAltTwoType : LayoutType(ProductListView.ViewType.HORIZONTAL)
    object VerticalLayoutAltType : LayoutType(ProductListView.ViewType.VERTICAL)
}
