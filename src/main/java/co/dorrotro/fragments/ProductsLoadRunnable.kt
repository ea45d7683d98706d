/*
 * Fills a banner fragment's product list. It resolves the banner's item ids to menu items, takes
 * the active service from the first match, chooses a grid or vertical layout, and then sets up the
 * list's adapter, layout manager and listeners. The BooleanRef flags are shared with the caller,
 * so the values written here to hasMenuItems and hideImages are visible to it afterwards. The
 * final layout step is posted to the list view's handler as ProductListSetupTask, after the
 * adapter has its items and collection data.
 */
package co.dorrotro.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import components.ProductGridSpanLookup
import components.ProductGridSpanSizeLookup
import app.home.ProductListAdapter
import co.dorrotro.lib.SnappingGridLayoutManager
import co.dorrotro.lib.SnappingLinearLayoutManager
import co.dorrotro.pojos.BannerDto
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.components.AddToCartCallbackListener
import co.dorrotro.ui.components.LayoutType
import co.dorrotro.ui.components.ProductListView
import co.dorrotro.ui.components.RemoveFromCartCallbackListener
import co.dorrotro.ui.components.ViewProductFallbackListener
import co.dorrotro.ui.model.EventManager
import kotlin.jvm.internal.Ref.BooleanRef

internal class ProductsLoadRunnable(private val banner: BannerDto, private val fragment: BannerFragment, private val hasMenuItems: BooleanRef, private val hideImages: BooleanRef, private val collectionData: CollectionData) : Runnable {
    override fun run() {
        val products = ArrayList<MenuItemObject>()
        val items = banner.items
        if (items != null) {
            // Ids with no matching menu item are dropped without notice.
            for (id in items) {
                val p = fragment.viewModel.findMenuItemById(id)
                if (p != null) products.add(p)
            }
        }
        // The first resolved product's service becomes the fragment's active service. With no
        // products, hasMenuItems turns false and any earlier active service is kept.
        if (products.size > 0) {
            fragment.activeService = products[0].service
        } else
            hasMenuItems.element = false

        val activeService = fragment.activeService
        if (activeService != null) {
            hideImages.element = activeService.hideImages
            val listView = fragment.productListView
            if (listView != null) {
                // The grid layout is used only when the service's viewType is not "list" and
                // images are shown. For example, viewType "grid" with hideImages false gives
                // GridLayoutAltType, and any other combination gives VerticalLayoutAltType.
                listView.layoutType = if (fragment.activeService!!.viewType != "list" && !hideImages.element) LayoutType.GridLayoutAltType else LayoutType.VerticalLayoutAltType
            }
        }

        // Read after hideImages may have been set from the service; with no active service, it
        // keeps the caller's value.
        val isLayoutVertical = hideImages.element
        fragment.updateCart(EventManager.UpdateCartEvent())
        val productListView = fragment.productListView
        if (productListView != null) {
            val layoutManager: RecyclerView.LayoutManager
            // An existing adapter keeps the current layout manager, and a 3-span grid is created
            // only if none is attached. Without an adapter, a new adapter and manager are chosen
            // from the layout's view type.
            if (productListView.adapter != null) {
                var manager = productListView.recyclerView.layoutManager
                if (manager == null) {
                    val gridManager = SnappingGridLayoutManager(productListView.context, 3)
                    gridManager.spanSizeLookup = ProductGridSpanLookup(productListView)
                    manager = gridManager
                }
                layoutManager = manager
            } else {
                val manager: LinearLayoutManager
                // Horizontal lists use the item layout when one is set. Vertical lists get a
                // snapping linear manager, and every other type gets a 3-span snapping grid.
                if (productListView.layoutType.viewType == ProductListView.ViewType.HORIZONTAL) {
                    productListView.adapter = if (productListView.itemLayout != null) {
                        ProductListAdapter(productListView.context, ArrayList(), productListView.layoutType, productListView.itemLayout)
                    } else {
                        ProductListAdapter(productListView.context, ArrayList(), productListView.layoutType)
                    }
                    manager = LinearLayoutManager(productListView.context, RecyclerView.HORIZONTAL, false)
                } else {
                    if (productListView.layoutType.viewType == ProductListView.ViewType.VERTICAL) {
                        manager = SnappingLinearLayoutManager(productListView.context, 1, false)
                    } else {
                        val gridManager = SnappingGridLayoutManager(productListView.context, 3)
                        gridManager.spanSizeLookup = ProductGridSpanSizeLookup(productListView)
                        manager = gridManager
                    }
                    productListView.adapter = ProductListAdapter(productListView.context, ArrayList(), productListView.layoutType, 0)
                }
                layoutManager = manager
            }
            // Listeners and items are set on both new and reused adapters, so each run replaces
            // the listeners and replaceItems swaps in the new products.
            productListView.adapter!!.bundleListener = AddToCartCallbackListener(productListView)
            productListView.adapter!!.itemClickListener = ViewProductFallbackListener(productListView)
            productListView.adapter!!.selectionListener = RemoveFromCartCallbackListener(productListView)
            productListView.adapter!!.replaceItems(ArrayList<co.dorrotro.ui.model.IListItem>(products))
            productListView.collectionData = collectionData
            // If the list view has no handler, the setup task is not posted.
            productListView.handler?.post(ProductListSetupTask(productListView, layoutManager, isLayoutVertical, fragment))
        }
    }
}
