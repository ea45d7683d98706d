/*
 * A RelativeLayout that inflates a header (title and subtitle) above a RecyclerView and picks a
 * LayoutType from its XML attributes. On the first bindList call it creates the
 * ProductListAdapter, the layout manager and the cart and product click listeners. Later calls
 * reuse that adapter and only swap items and display flags. data and onItemUpdated dereference the
 * adapter, so they must not be called before the first bindList. The listeners read
 * collectionData, extraEventLaunchType and layoutType back from this view when an item is tapped.
 */
package co.dorrotro.ui.components

import app.home.ProductListAdapter
import app.ui.adapters.BasketAdapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.lib.SnappingGridLayoutManager
import co.dorrotro.lib.SnappingLinearLayoutManager
import co.dorrotro.pojos.CollectionData
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.IListItem
import co.dorrotro.utils.Utilities
import components.ProductCollectionClickListener
import components.ProductListSpanSizeLookup
import strings.StringUtils as StringUtils2
class ProductListView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs)
{
    val recyclerView: RecyclerView
    val subTitle: TextView
    val title: TextView
    val layoutHeader: RelativeLayout

    /**
     * This stays null until the first bindList call. The data accessors and onItemUpdated use !!
     * on it and throw before then.
     */
    var adapter: ProductListAdapter<IListItem>? = null
    /** The basket's lines, shown in a vertical list instead of the product adapter. */
    var listAdapter: BasketAdapter? = null
        set(value) { field = value; recyclerView.layoutManager = LinearLayoutManager(context); recyclerView.adapter = value }
    /**
     * Only horizontal layouts use this, and only when the adapter is first created.
     */
    internal var itemLayout: Int? = null
    /**
     * init sets this from the XML attribute. bindList replaces it with HorizontalLayoutAltType
     * when hideText is set.
     */
    lateinit var layoutType: LayoutType
    var hideHeader = false
    /**
     * bindList overwrites this on every call. The cart and product listeners pass it on to the
     * cart model and the router.
     */
    internal var collectionData: CollectionData? = null
    var showTitles = true
    /**
     * When set to ITEM_UI_UPDATED, the cart listeners also fire updateUIElement after
     * updateGridItem.
     */
    var extraEventLaunchType = ExtraEventLaunchType.NONE
    var hideText = false
    var nested = false
    var hideActionButton = false

    enum class ViewType {
        HORIZONTAL, VERTICAL, GRID
    }

    enum class ExtraEventLaunchType {
        NONE, ITEM_UI_UPDATED
    }

    /**
     * Does a linear search for the first item whose non-null identifier equals the event id and
     * redraws only that row. If nothing matches, nothing happens.
     */
    fun onItemUpdated(event: EventManager.UpdateItemEvent)
    {
        for (i in data.indices)
        {
            val item = data[i]
            if (item.identifier != null && item.identifier == event.id)
            {
                adapter!!.notifyItemChanged(i)
                return
            }
        }
    }

    init
    {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProductListView)
        // A missing attribute becomes an empty string and falls to the else branch, giving
        // GridLayoutAltType.
        val displayType = typedArray.getString(R.styleable.ProductListView_product_view_type) ?: ""
        hideText = typedArray.getBoolean(R.styleable.ProductListView_hide_text, false)
        nested = typedArray.getBoolean(R.styleable.ProductListView_nested, false)
        showTitles = typedArray.getBoolean(R.styleable.ProductListView_show_titles, true)
        typedArray.recycle()
        // The codes "4" and "6" map to the same variant. Any unlisted value gets the grid default.
        layoutType = when (displayType)
        {
            "1" -> LayoutType.GridLayoutAltType
            "2" -> LayoutType.VerticalLayoutAltType
            "3" -> LayoutType.HorizontalLayoutType
            "4" -> LayoutType.HorizontalLayoutAltType
            "5" -> LayoutType.VerticalLayoutType
            "6" -> LayoutType.HorizontalLayoutAltType
            "7" -> LayoutType.GridLayoutType
            else -> LayoutType.GridLayoutAltType
        }
        // The layout is attached to this view, so the findViewById calls below can find its
        // children. The four vals must be assigned here in init.
        LayoutInflater.from(context).inflate(R.layout.widget_product_list, this, true)
        recyclerView = findViewById(R.id.recyclerView)
        subTitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        layoutHeader = findViewById(R.id.layoutHeader)
    }

    /**
     * Reads and writes go straight to the adapter's list. Setting it replaces every item.
     */
    var data: List<IListItem>
        get() = adapter!!.data
        set(value)
        {
            adapter!!.replaceItems(value)
        }

    fun setItemLayout(itemLayout: Int)
    {
        this.itemLayout = itemLayout
    }

    fun setTitle(text: String)
    {
        val titleView = this.title
        titleView.text = text
        // A blank title is hidden instead of taking space.
        if (StringUtils2.isBlank(text))
        {
            titleView.visibility = GONE
        }
        else
        {
            titleView.visibility = VISIBLE
        }
    }

    // Creates the adapter and layout manager on first use, then shows the given items.
    fun bindList(text: String, newList: MutableList<IListItem>, collectionData: CollectionData?, hideThumbnail: Boolean = false)
    {
        val view = this
        var adapter = view.adapter
        val subTitle = view.subTitle
        val recyclerView = view.recyclerView
        // Setup runs only once. Later changes to itemLayout or nested have no effect after the
        // adapter exists.
        if (adapter == null)
        {
            var layoutManager: RecyclerView.LayoutManager
            if (view.layoutType.viewType == ViewType.HORIZONTAL)
            {
                // The custom item layout is passed only when one was set.
                adapter = if (view.itemLayout != null) ProductListAdapter(view.context, ArrayList(), view.layoutType, view.itemLayout) else ProductListAdapter(view.context, ArrayList(), view.layoutType)
                layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            }
            else
            {
                if (view.layoutType.viewType == ViewType.VERTICAL)
                {
                    layoutManager = SnappingLinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
                }
                else
                {
                    // The grid has three spans. ProductListSpanSizeLookup decides how many spans
                    // each item takes.
                    layoutManager = SnappingGridLayoutManager(view.context, 3)
                    layoutManager.spanSizeLookup = ProductListSpanSizeLookup(view)
                }
                // Vertical and grid adapters always get 0 as the item layout.
                adapter = ProductListAdapter(view.context, ArrayList(), view.layoutType, 0)
            }
            recyclerView.layoutManager = layoutManager
            if (view.nested)
            {
                recyclerView.isNestedScrollingEnabled = false
            }
            adapter.bundleListener = AddToCartListener(view)
            adapter.selectionListener = RemoveFromCartListener(view)
            adapter.itemClickListener = ViewProductListener(view)
            view.adapter = adapter
            recyclerView.adapter = adapter
            subTitle.text = view.resources.getText(R.string.view_all)
            // Only GridLayoutType (not GridLayoutAltType) hides the title, adds top and bottom
            // padding and leaves the subtitle without a click listener.
            if (view.layoutType == LayoutType.GridLayoutType)
            {
                view.title.visibility = GONE
                subTitle.visibility = VISIBLE
                recyclerView.setPadding(recyclerView.paddingLeft, Utilities.dpToPx(16), recyclerView.paddingRight, Utilities.dpToPx(80))
            }
            else
            {
                subTitle.visibility = VISIBLE
                subTitle.setOnClickListener(ProductCollectionClickListener(view))
            }
            // showTitles is checked only here, at first setup.
            if (!view.showTitles)
            {
                subTitle.visibility = GONE
            }
        }
        // The list is copied, so later changes the caller makes to newList do not reach the
        // adapter.
        adapter.replaceItems(ArrayList(newList))
        view.collectionData = collectionData
        if (view.hideText)
        {
            // This permanently changes layoutType, so every later bind also uses
            // HorizontalLayoutAltType.
            view.layoutType = LayoutType.HorizontalLayoutAltType
        }
        adapter.layoutType = view.layoutType
        adapter.showDollarSign = co.dorrotro.utils.CountryManager.SelectedCountryHelper.isLebanon()
        adapter.hideDetails = view.hideText
        adapter.hideThumbnail = hideThumbnail
        // This is checked on every call and overrides the subtitle visibility set during setup.
        if (view.hideActionButton)
        {
            subTitle.visibility = GONE
        }
        if (view.hideHeader)
        {
            view.layoutHeader.visibility = GONE
        }
        else
        {
            // The header shows only when hideHeader is false. setTitle then hides the title row if
            // the text is blank.
            view.setTitle(text)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Walks the ContextWrapper chain down to the hosting activity.
        fun findActivity(context: Context): MyAppCompatActivity
        {
            if (context is ContextWrapper)
            {
                return (if (context is Activity) {
                    context
                } else {
                    findActivity((context as ContextWrapper).baseContext)
                }) as MyAppCompatActivity
            }
            return context as MyAppCompatActivity
        }
    }
}
