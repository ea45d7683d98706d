/*
 * Builds one store page's rows from the shared ServicesModel, sends taps to the product page or
 * the basket, and tracks the list's own vertical scroll. HeaderOffsetRunnable reads scrollOffset
 * and scrollListener and sets headerAdjusted to line the list up with the store header. The page
 * listens on the EventBus only while started, and redraws its rows when the basket changes.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.ProductListAdapter
import app.home.ThrottledItemListener
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.databinding.ViewGridBinding
import co.dorrotro.pojos.services.MenuCategoryObject
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.components.LayoutType
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.IListItem
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One page of [StoreFragment]'s pager: the category at argument "object" of the store's
 * [ServicesModel.finalGridPagerList], each subcategory followed by its products.
 */
class PageObjectFragment : Fragment() {

    /** Posted when the store's pager shows another page. */
    class PageChangedEvent

    lateinit var binding: ViewGridBinding
    @JvmField var pageHeader: StoreFragment? = null
    @JvmField var adapter: ProductListAdapter<IListItem>? = null
    @JvmField var position: Int = 0
    @JvmField var headerAdjusted: Boolean = false
    @JvmField var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The sum of dy since the listener was added. HeaderOffsetRunnable scrolls by the header
     * offset minus this value; for example, a header at 120 with 40 already scrolled gives 80
     * more.
     */
    @JvmField var scrollOffset: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewGridBinding.inflate(inflater, container, false)
        // Read here so that position is set before onViewCreated uses it.
        position = requireArguments().getInt("object")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageHeader = parentFragment as? StoreFragment
        // A position past the list gives an empty page.
        val category = ServicesModel.instance().finalGridPagerList.getOrNull(position)
        val items = ArrayList<IListItem>()
        if (category != null) {
            val sections = category.getSubcategories()
            if (sections.isNullOrEmpty()) {
                // Ids with no entry in productsMap are dropped.
                items.addAll(category.items.mapNotNull { ServicesModel.instance().productsMap[it.id] })
            } else {
                for (subcategory in sections) {
                    // viewType is set on the shared subcategory object itself, so anything else
                    // holding that object sees the change.
                    items.add(subcategory.also { it.viewType = 12 })
                    items.addAll(subcategory.items.mapNotNull { ServicesModel.instance().productsMap[it.id] })
                }
            }
        }
        val pageAdapter = ProductListAdapter<IListItem>(requireContext(), items, LayoutType.VerticalLayoutType)
        adapter = pageAdapter
        val model = ServicesModel.instance()
        pageAdapter.itemClickListener = rowListener { ViewRouter.instance.viewProduct(activity as MyAppCompatActivity?, it, null, true, true) }
        pageAdapter.bundleListener = rowListener {
            // A product with customizations opens its page instead of being added directly.
            if (it.hasCustomizations()) ViewRouter.instance.viewProduct(activity as MyAppCompatActivity?, it, null, true, true)
            else model.addToCart(requireContext(), it, it.itemsOrdered + 1, null, null)
        }
        // The count passed is one fewer than the product's current count.
        pageAdapter.selectionListener = rowListener { model.addToCart(requireContext(), it, it.itemsOrdered - 1, null, null) }
        binding.recyclerGridView.layoutManager = LinearLayoutManager(context)
        binding.recyclerGridView.adapter = pageAdapter
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is positive when scrolling down, so the offset grows as the list moves down.
                scrollOffset += dy
            }
        }
        scrollListener = listener
        binding.recyclerGridView.addOnScrollListener(listener)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the two calls paired. The redraw
        // picks up basket changes made while the page was stopped.
        EventBus.getDefault().register(this)
        adapter?.notifyDataSetChanged()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /** The basket changed, here or on a screen above (the product page): the rows show its counts when the page is seen again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateCartEvent) {
        adapter?.notifyDataSetChanged()
    }

    /** A row's tap, add or remove: [action] on its product, then the rows show the basket. */
    private fun rowListener(action: (MenuItemObject) -> Unit) = object : ThrottledItemListener<MenuItemObject>() {
        override fun onItemClick(item: IListItem, position: Int?) {
            action(item as MenuItemObject)
            adapter?.notifyDataSetChanged()
        }
    }

    /** Scrolls the page to the header of the subcategory [subcategoryId], [offset] pixels below the top. */
    fun scrollToSubcategory(offset: Int, subcategoryId: String) {
        // Only subcategory header rows match. A null adapter or an unknown id gives -1, and then
        // nothing scrolls.
        val index = adapter?.items?.indexOfFirst { it is MenuCategoryObject && it.id == subcategoryId } ?: -1
        if (index < 0) return
        (binding.recyclerGridView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, offset)
    }
}
