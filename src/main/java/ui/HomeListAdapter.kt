/*
 * The home page is shown as a RecyclerView whose rows are either a single banner pager or a block
 * of items. items may hold several BannerDto entries, but rows() folds them into one row at the
 * first banner's place, and that row's pager receives all of them. allItems keeps the whole page
 * for the filter to search, while items holds what is shown; setItems replaces both and redraws.
 * Each block row gets a CategoryController that lays out the block's own list and sends taps to
 * the store or tag screens.
 */
package ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.BannerAdapter
import app.home.HomePageAdapter
import app.home.ThrottledPositionListener
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.pojos.services.HomePageItemBean
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter
import listing.ListingView
import app.ui.base.NavBarFragment
import co.dorrotro.databinding.HomePageBannersBinding
import co.dorrotro.databinding.HomePageBlockBinding
import co.dorrotro.pojos.BannerDto
import co.dorrotro.pojos.services.HomePageCategoryBean
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.IListItem

/**
 * The blocks of a home page: the banners in one pager, then each block ([HomePageCategoryBean])
 * with its title and its items; [getFilter] keeps the items that match a text, each in its block.
 */
class HomeListAdapter(
    val activity: FragmentActivity?,
    val fragment: NavBarFragment,
    @set:JvmName("setItemsValue") var items: MutableList<IListItem>,
    val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The unfiltered page. Filter results never overwrite it, so an empty search brings every item
     * back.
     */
    private var allItems: List<IListItem> = ArrayList(items)

    /** The home page's content has arrived and is shown. */
    var isLoaded = false

    /**
     * allItems gets its own copy, so later changes to list don't reach the filter's source.
     */
    fun setItems(list: List<IListItem>) {
        allItems = ArrayList(list)
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** The rows shown: every block, and the banners once, in a single row at the first banner. */
    private fun rows(): List<IListItem> {
        // For example, items [Banner A, Block 1, Banner B, Block 2] give rows [Banner A, Block 1,
        // Block 2]. With no banner, first is -1 and only the blocks remain.
        val first = items.indexOfFirst { it is BannerDto }
        return items.filterIndexed { i, it -> it !is BannerDto || i == first }
    }

    /**
     * rows() is rebuilt on each call, so the count and view types follow the current items.
     */
    override fun getItemCount(): Int = rows().size

    override fun getItemViewType(position: Int): Int = if (rows()[position] is BannerDto) TYPE_BANNERS else TYPE_CATEGORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_BANNERS) BannerViewHolder(HomePageBannersBinding.inflate(inflater, parent, false))
        else CategoryViewHolder(HomePageBlockBinding.inflate(inflater, parent, false))
    }

    /**
     * The banner row is given every BannerDto in items, not just the one that stands in rows().
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> holder.bind(ArrayList(items.filterIsInstance<BannerDto>()))
            is CategoryViewHolder -> holder.controller.bind(rows()[position] as? HomePageCategoryBean)
        }
    }

    /** The banners of the page, one page each. */
    inner class BannerViewHolder(val binding: HomePageBannersBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewPager = binding.viewPager
        val adapter = BannerAdapter(fragment)

        /**
         * The adapter is set on the pager again after its items change, which makes the pager
         * rebuild its pages.
         */
        fun bind(banners: ArrayList<BannerDto>) {
            adapter.items = banners
            viewPager.adapter = adapter
        }
    }

    /** A block of the page; its [controller] shows the items and refreshes one when the cart changes. */
    inner class CategoryViewHolder(val binding: HomePageBlockBinding) : RecyclerView.ViewHolder(binding.root) {
        val controller = CategoryController(binding)
    }

    inner class CategoryController(val binding: HomePageBlockBinding) {
        var adapter: HomePageAdapter? = null

        fun bind(category: HomePageCategoryBean?) {
            binding.headerText.text = category?.label
            // A null category gives a null header and an empty list, so the row shows blank
            // instead of failing.
            val blockItems = ArrayList<IListItem>(category?.items ?: emptyList())
            val context = binding.root.context
            // GRID has three columns. HORIZONTAL scrolls sideways, and a null or any other layout
            // falls back to a vertical list.
            binding.list.layoutManager = when (category?.layout) {
                HomePageCategoryBean.Layout.GRID -> GridLayoutManager(context, 3)
                HomePageCategoryBean.Layout.HORIZONTAL -> LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                else -> LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
            // Every bind makes a new HomePageAdapter, so updateItem reaches only the adapter of
            // the block that was bound last.
            adapter = HomePageAdapter(context, blockItems, 0).apply { // a tapped store (or its image) opens it
                itemClickListener = ListingView.Section.Callback { item, _ -> (item as? HomePageItemBean)?.service?.let { ViewRouter.getInstance().goToServiceProvider(activity as? MyAppCompatActivity, it.slug) }
                    ServicesModel.instance().tagsMap[item.identifier]?.let { ViewRouter.getInstance().goToServiceGroup(activity as? MyAppCompatActivity, it.name, it.name) } } // a tag: its stores
                // Throttled taps are passed to the same itemClickListener, with position 0.
                listener = object : ThrottledPositionListener<IListItem>(this) { override fun onPositionSelected(item: IListItem) = itemClickListener.onItemClick(item, 0) }
            }.also { binding.list.adapter = it }
        }

        fun updateItem(event: EventManager.UpdateItemEvent) {
            val current = adapter ?: return
            // The changed item is found by identifier. An id that is not in this block leaves the
            // list untouched.
            val index = current.items.indexOfFirst { it.identifier == event.id }
            if (index >= 0) current.notifyItemChanged(index)
        }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null or whitespace-only text trims to empty, and the whole page is returned.
            val text = constraint?.toString()?.trim().orEmpty()
            // A plain item stays if its label contains the text, ignoring case. A block is copied
            // with only its matching items, or dropped when none match. For example, "piz" turns a
            // block of Pizza and Pasta into a copy holding only Pizza, and the block in allItems
            // is left unchanged.
            val found = if (text.isEmpty()) allItems else allItems.mapNotNull { item ->
                if (item !is HomePageCategoryBean) item.takeIf { it.itemLabel?.contains(text, true) == true }
                else item.items.filter { it.itemLabel?.contains(text, true) == true }.takeIf { it.isNotEmpty() }?.let { matching ->
                    HomePageCategoryBean().apply { label = item.label; type = item.type; layout = item.layout; items = matching.toMutableList() } } // the block, with its matching items only
            }
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Filter delivers publishResults on the main thread, so items is only changed there.
            items.clear()
            items.addAll(results.values as List<IListItem>)
            notifyDataSetChanged()
        }
    }

    /**
     * These are the view types that getItemViewType returns and onCreateViewHolder checks.
     */
    companion object {
        const val TYPE_BANNERS = 1
        const val TYPE_CATEGORY = 2
    }
}
