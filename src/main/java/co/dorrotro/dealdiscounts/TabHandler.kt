/*
 * Shows one tab per live deal in this horizontal list, and drives a second three-column grid that
 * lists each deal's header, up to three product cells or a single deal card, and a "view all" row.
 * executeDealsData must run first. It stores the listener, options and worker, builds the flat
 * items list together with tabRanges and headerPositions, and then calls setup to attach both
 * adapters and the scroll listener. Scrolling the grid moves the selected tab through
 * selectTabForItem. Cart actions run as Worker tasks behind a loading dialog. DealActionListener
 * defaults and TriggerDealManager change quantities and then refresh grid rows with payloads that
 * DealAdapter.bind reads.
 */
package co.dorrotro.dealdiscounts

import dealtabs.AddDealProductAction
import app.sysabex.ClearPendingCallbackThunk
import dealtabs.BundleDialogCallback
import app.sysabex.ConditionalApplyThunk
import app.sysabex.ConfirmCallback2
import dealtabs.ConfirmDialogAction
import dealtabs.ConfirmDialogSecondaryAction
import dealtabs.CredibilityDialogListener
import app.sysabex.AddDealClickListener
import app.sysabex.DealAddTask
import app.sysabex.DealDiscountCallback
import dealtabs.DealForwardClickListener
import dealtabs.DealImageClickListener
import app.sysabex.DealItemCallback
import dealtabs.DealMinusClickListener
import dealtabs.DealPlusClickListener
import app.sysabex.DealSelection
import dealtabs.DealSelectionClick
import dealtabs.DealUnavailableClickListener
import dealtabs.DismissCallback
import dealtabs.FilterOnClickListener
import app.sysabex.IntCallback
import app.sysabex.WorkerDialog as LoadingDialog
import dealtabs.OrderCallback
import app.sysabex.PmiCheckCallback
import dealtabs.ProductAddClickListener
import dealtabs.ProductImageClickListener
import dealtabs.ProductMinusClickListener
import dealtabs.ProductPlusClickListener
import dealtabs.ProductUnavailableClickListener
import app.sysabex.RecyclerTouchListener
import dealtabs.RefreshTask
import app.sysabex.ScrollToPositionListener as ScrollOnLayoutListener
import app.sysabex.ActionClickListener as ShowAllClickListener
import app.sysabex.WorkerTask

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bundles.BundleDealDialog
import callbacks.NoOpResultCallback
import co.dorrotro.DialogWithMessageAndButton
import co.dorrotro.convertedCurencyPowerkW
import co.dorrotro.getThumbOrImageUrl
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.dealdiscounts.ui.discounted.DealDiscountItemDialog
import co.dorrotro.lib.SnappingGridLayoutManager
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.Locales
import co.dorrotro.utils.Utilities
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.Worker

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

import androidx.core.content.ContextCompat as ColorCompat
import dialogs.AlertDialogBuilder as BaseDialog
import holders.ForwardClickListener
import images.ImageUtils as UriUtils
import helpers.SharedPrefs as Preferences

import java.util.concurrent.atomic.AtomicReference

/**
 * Is also a four-argument function type so it can be passed where such a callback is expected.
 * Only the position argument of invoke is used.
 */
class TabHandler @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs), (Boolean, Int, DiscountModel, String) -> Unit {

    /**
     * True when any deal passed to executeDealsData is a bundle, whether or not it is live.
     * verifyDeals then reports success at once.
     */
    var hasBundles = false
    /**
     * Every bundle deal from the last executeDealsData call. The "view all" row reads its size
     * when it has no deal. Reading it before executeDealsData throws, because it is lateinit.
     */
    lateinit var bundles: ArrayList<DiscountModel>
    /**
     * Set once setup and the first adapter refresh have run. Nothing in this class resets it.
     */
    var isLoaded = false
    /**
     * Copied from checkDeal. When true, verifyDeals checks the cart instead of running a task, and
     * showDealDialog adds straight to the cart without any dialog.
     */
    var requiresDealCheck: Boolean = false
    /** True when no deal is left selected unconfirmed, so the page can be left without asking. */
    val isSelectionRequired: Boolean get() = dealSelections.none { it.selected }
    /**
     * True when the caller asked for the secondary layout or allows purchase. It is one of the two
     * ways shouldAddToCart becomes true.
     */
    var isSecondaryLayout = false
    /**
     * The full deal list as passed in, including deals that are not live. verifyDeals reads its
     * first element, so it must not be empty while requiresDealCheck is true.
     */
    lateinit var rawDealsData: List<DiscountModel>
    var onDealsVerified: ((Boolean) -> Unit)? = null
    /**
     * Picks the extraTagsMap key (1 when true, 0 when false) under which each product's
     * ProductDealHeaderData is stored. Readers must use the same value that was in force when
     * executeDealsData wrote the key.
     */
    var showBundles: Boolean = false
    /**
     * A non-empty key makes shouldAddToCart true.
     */
    var pageKey: String? = null
    /**
     * Maintained by scrollListener: true in any state other than idle. invoke does not queue a
     * scroll while it is true.
     */
    var isScrolling = false
    lateinit var clickListener: DealActionListener
    /**
     * Applied to every image request that bind builds for product and deal cells.
     */
    lateinit var imageResizeOptions: ResizeOptions
    var lifecycleOwner: androidx.lifecycle.LifecycleOwner? = null
    /**
     * The grid list handed to setup, not this tab strip. The scroll listener measures its height.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var snappingGridLayoutManager: SnappingGridLayoutManager
    /**
     * Created once from the first lifecycle owner's lifecycle and kept across later
     * executeDealsData calls. With no worker, addDealToCart and refreshDeals do nothing, and the
     * plain-deal dialog throws.
     */
    @JvmField var worker: Worker? = null
    /**
     * An index into dealSelections. tabPositionForItem returns -1 for items that belong to this
     * tab.
     */
    var selectedTabPosition = 0
    /**
     * Read and cleared only when the grid comes to rest. The snap test runs only while it is true.
     */
    var needsSnapCheck = false
    var lastScrollPosition = 0
    var pendingScrollPosition = 0
    /**
     * Replaced on every executeDealsData call. onProductAddRequested reaches it through the
     * handler.
     */
    internal lateinit var triggerDealManager: TriggerDealManager

    /**
     * Holds, for each live deal, a header (type 0), then either one deal card (3) or up to three
     * products (1), then a "view all" row (2). For example, a plain deal with five products
     * followed by a bundle gives indexes 0 header, 1–3 products, 4 view all, 5 header, 6 card, 7
     * view all.
     */
    @JvmField val items = ArrayList<RecyclerViewItemData>()
    /**
     * Holds one entry per live deal, in the same order as tabRanges. The list index is the tab
     * position, and TabAdapter counts it.
     */
    val dealSelections = ArrayList<DealSelection>()
    val tabAdapter = TabAdapter()
    @JvmField val dealAdapter = DealAdapter()

    // Maps tab positions to the position of their deal header and the range of the deal's items.
    val tabRanges = LinkedHashMap<Int, Pair<Int, IntRange>>()
    /**
     * Item indexes of every header row, in ascending order. For the example above this is [0, 5].
     */
    val headerPositions = ArrayList<Int>()

    /**
     * Attached to the grid in setup. It keeps the selected tab in step with the grid's scroll
     * position.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val handler = this@TabHandler
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                handler.isScrolling = false
                try {
                    if (handler.needsSnapCheck) {
                        // Measured on the grid, and compared below against the header's centre in
                        // screen coordinates.
                        val height = handler.recyclerView.height
                        val halfHeight = height / 2

                        try {
                            // Only the first header is tested for snapping. With no headers,
                            // first() throws and the catch below logs it. needsSnapCheck then
                            // stays true, because its reset sits inside this try.
                            val topHeaderItemPosition = handler.headerPositions.first()
                            val topHeader: Pair<View, Int>? =
                                handler.snappingGridLayoutManager.findViewByPosition(topHeaderItemPosition)?.run {
                                    val location = IntArray(2)
                                    this.getLocationOnScreen(location)
                                    Pair(
                                        this,
                                        location[1] + (this.height / 2)
                                    )
                                }

                            // The header's vertical centre must lie below half the grid height, at
                            // or below the grid's y, and at or above the grid height. Example:
                            // grid height 1200 gives a half of 600, so a centre at 750 passes
                            // while one at 500 does not.
                            if (topHeader != null && topHeader.second > halfHeight && topHeader.second.toFloat() >= handler.recyclerView.y && topHeader.second <= handler.recyclerView.height) {
                                // Snapping applies only when there are more than two deal headers.
                                if (handler.headerPositions.size > 2) {
                                    handler.selectTabForItem(topHeaderItemPosition, true)
                                }
                            }
                            handler.needsSnapCheck = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else {
                // Covers both dragging and settling.
                handler.isScrolling = true
            }
        }

        // Runs on every scroll step and checks all headers. Each laid-out header whose centre is
        // in the upper half selects its tab without snapping. When several qualify, they are
        // selected in order, so the last one wins.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val height = recyclerView.height
            val halfHeight = height / 2

            // select header item if needed as user scrolls through
            this@TabHandler.headerPositions.forEach { hp ->
                val header: Pair<View, Int>? = snappingGridLayoutManager.findViewByPosition(hp)?.run {
                        val location = IntArray(2)
                        this.getLocationOnScreen(location)
                        Pair(
                            this,
                            location[1] + this.height / 2
                        )
                    }
                if (header != null && header.second <= halfHeight) {
                    // not ready to snap, but we want to know when in a header to select proper tab
                    selectTabForItem(hp, false)
                }
            }
        }
    }

    /**
     * Makes this view a horizontal strip backed by tabAdapter, and gives the grid a fresh
     * three-span snapping layout manager backed by dealAdapter. The field recyclerView is assigned
     * last.
     */
    private fun setup(recyclerView: RecyclerView) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = tabAdapter
        val gridLayoutManager = SnappingGridLayoutManager(recyclerView.context, 3)
        snappingGridLayoutManager = gridLayoutManager
        recyclerView.layoutManager = gridLayoutManager
        // Product (1) and deal-card (3) rows take one of the three spans, so three product cells
        // share a grid row. Any other type fills the row.
        snappingGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = dealAdapter.getItemViewType(position)
                // section headers (0) and "view all" rows (2) take the full width
                return if (itemViewType != 0 && itemViewType != 2) 1 else 3
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.adapter = dealAdapter
        recyclerView.setOnTouchListener(RecyclerTouchListener(this))
        this.recyclerView = recyclerView
    }

    /**
     * The selected flag, model and label are ignored. While the grid is not scrolling, it
     * registers a layout-change listener that carries the position.
     */
    override fun invoke(selected: Boolean, position: Int, discountModel: DiscountModel, label: String) {
        if (!isScrolling) {
            val handler = this
            handler.addOnLayoutChangeListener(ScrollOnLayoutListener(handler, position))
        }
    }

    /**
     * The "view all" button is hidden when a row without a deal has no more bundles than this.
     */
    fun getNumBundlesToShowInDealView(): Int {
        return 3
    }

    /**
     * Caps the product cells built per deal. The "view all" button shows only when a deal has more
     * products than this.
     */
    fun getNumProductsToShowInDealView(): Int {
        return 3
    }

    /**
     * Replaces all state for a new deal list and can be called again. It sets fields first, then
     * rebuilds the rows, then attaches adapters, and finally reports completion. onDealsLoaded
     * receives true when no deal is live, meaning the grid is empty.
     */
    fun executeDealsData(
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        listener: DealActionListener,
        pageKey: String?,
        deals: List<DiscountModel>,
        secondary: Boolean,
        secondaryProductRecyclerView: RecyclerView,
        resizeOptions: ResizeOptions,
        allowPurchase: Boolean,
        onDealsLoaded: (Boolean) -> Unit,
        checkDeal: Boolean,
        showBundles: Boolean,
        refreshRequired: Boolean,
    ) {
        this.lifecycleOwner = lifecycleOwner
        clickListener = listener
        this.pageKey = pageKey
        rawDealsData = deals
        isSecondaryLayout = secondary || allowPurchase
        imageResizeOptions = resizeOptions
        requiresDealCheck = checkDeal
        this.showBundles = showBundles
        // Keeps an existing worker, so a later lifecycle owner does not replace it.
        if (worker == null) worker = Worker(lifecycleOwner.lifecycle)
        triggerDealManager = TriggerDealManager(this)
        // Built from every deal, including those that are not live.
        bundles = ArrayList(deals.filter { it.isBundle() })
        hasBundles = bundles.isNotEmpty()
        // Cleared before rebuilding so that item indexes, tab keys and header positions start
        // again at zero.
        items.clear()
        dealSelections.clear()
        tabRanges.clear()
        headerPositions.clear()
        // Only live deals get a tab and rows.
        for (deal in deals.filter { it.isLive() }) {
            // The new tab's index equals the number of selections already added.
            val tab = dealSelections.size
            dealSelections.add(DealSelection(context, deal, this).apply { label = deal.label })
            val header = items.size
            headerPositions.add(header)
            items.add(RecyclerViewItemData(deal.label, deal, null, 0))
            if (deal.isBundle() || deal.isTierDeal()) items.add(RecyclerViewItemData(deal.label, deal, null, 3)) // a deal taken whole: its card
            else deal.products.take(getNumProductsToShowInDealView()).forEach { it.extraTagsMap[if (showBundles) 1 else 0] = ProductDealHeaderData(items.size, header); items.add(RecyclerViewItemData(deal.label, deal, it, 1)) }
            // Every deal ends with a "view all" row. Its visibility is decided in bind.
            items.add(RecyclerViewItemData(deal.label, deal, null, 2))
            // The range runs from the header through the "view all" row. In the example, tab 0
            // maps to (0, 0..4) and tab 1 to (5, 5..7).
            tabRanges[tab] = Pair(header, header until items.size)
        }
        // Runs after the rows are built, so both adapters see the full list.
        setup(secondaryProductRecyclerView)
        isLoaded = true
        tabAdapter.notifyDataSetChanged()
        dealAdapter.notifyDataSetChanged()
        // With a refresh, the empty check runs only when RefreshTask calls back. Without one, it
        // runs at once.
        if (refreshRequired) refreshDeals(true) { onDealsLoaded(items.isEmpty()) } else onDealsLoaded(items.isEmpty())
    }

    /** A bundle, or a deal whose triggers are already met, goes straight to the cart; otherwise its dialog opens. */
    fun addDealOrBundleToCart(deal: DiscountModel, position: Int, triggerMet: Boolean) {
        if (deal.isBundle() || triggerMet) addDealToCart(deal, true) else showDealDialog(deal, position, true)
    }

    /**
     * Forwards to verifyDeals, so the callback receives the Boolean result, or is never called on
     * the paths where verifyDeals stops.
     */
    fun runAfterLoginCheck(callback: (Any?) -> Unit) = verifyDeals { callback(it) }

    fun findTabPosition(rvIndex: Int): Int = tabPositionForItem(rvIndex)

    /**
     * Scrolls this tab strip, so the position is a tab index.
     */
    fun moveToPosition(position: Int) = smoothScrollToPosition(position)

    /**
     * Controls whether cart changes reach ServicesModel: product adds, bundle quantities, and the
     * plain-deal dialog's add-to-cart flag.
     */
    fun shouldAddToCart(): Boolean {
        return CommonUtils.isNotNullOrEmpty(pageKey) || isSecondaryLayout
    }

    /**
     * Has three paths. With bundles it reports true at once. With requiresDealCheck it looks the
     * first raw deal up in the cart. Otherwise it runs a WorkerTask behind a loading dialog. On
     * the cart path, a failed check shows an OK dialog and the callback is never called.
     */
    fun verifyDeals(callback: (Boolean) -> Unit) {
        if (hasBundles) {
            callback(true)
        } else {
            var verified = false
            if (requiresDealCheck) {
                // We have to re-validate the deal in the cart
                val result = ServicesModel.instance().dealExistsInCart(rawDealsData[0], false)
                val cartItem = result.first
                // A second value of -1 means the deal was not found in the cart. The cart item is
                // read only when it was found.
                if (result.second > -1) {
                    verified = cartItem.getDealObject().isCompleted()
                }
                if (verified) {
                    callback(true)
                } else {
                    val dialog = DialogWithMessageAndButton(
                        context,
                        false,
                        DialogWithMessageAndButton.ButtonType.OK,
                    )
                    dialog.setMessage(context.getString(2132018680))
                    dialog.show()
                }
            } else {
                // Wraps the caller's callback so the task's result reaches it. If worker is null,
                // nothing runs and the callback is never called.
                val confirmCallback = ConfirmCallback2(this, callback)
                val loadingDialog = LoadingDialog(context, worker, false)
                loadingDialog.setMessage(context.getString(2132018714))
                loadingDialog.scheduleDismiss(1000L)
                val currentWorker = worker
                currentWorker?.execute(WorkerTask(this, currentWorker, loadingDialog, confirmCallback))
            }
        }
    }

    /**
     * Runs DealAddTask behind a loading dialog. Without a worker it does nothing and shows
     * nothing.
     */
    fun addDealToCart(deal: DiscountModel, useDealStyle: Boolean) {
        val model = ServicesModel.instance()
        val currentWorker = worker
        if (currentWorker != null) {
            val loadingDialog = LoadingDialog(context, worker, false)
            loadingDialog.setMessage(context.getString(2132018714))
            loadingDialog.scheduleDismiss(1000L)
            currentWorker.execute(DealAddTask(deal, model, this, currentWorker, loadingDialog, useDealStyle))
        }
    }

    /**
     * Checks the cases in order: requiresDealCheck first skips every dialog. Then come bundle,
     * spend deal, tier deal, and finally the plain-deal item dialog. A deal matching several types
     * takes the first branch that matches.
     */
    fun showDealDialog(model: DiscountModel, position: Int, showQtyPicker: Boolean) {

        if (requiresDealCheck) {
            addDealToCart(model, true)
        } else if (model.isBundle()) {
            // The bundle branch shows only a confirmation dialog. DealConfirmDialog fills its text
            // during construction.
            val callback = OrderCallback(showQtyPicker, this, model)

            val confirm = DealConfirmDialog(context, showQtyPicker, callback)
            confirm.show()
        } else if (model.isSpendDeal()) {
            val callback = CredibilityDialogListener(showQtyPicker, this, model)

            val dealMessageDialog = DealMessageDialog(context, false, callback)
            val message: String

            // Four message strings cover the combinations of quantity picker or not, and
            // item-count threshold or amount threshold. Amount messages also take a currency
            // prefix and the converted threshold.
            if (showQtyPicker) {
                if (model.isQuantityBased()) message =
                    context.getString(2132018672, model.thresholdValue())
                else {
                    // Uses "$" when the locale uses the default symbol. Otherwise it uses the
                    // active service's currency ISO code, falling back to an empty prefix when
                    // there is none.
                    val ccy = if (Locales.usesDefaultSymbol()) "$"
                    else ServicesModel.instance().activeService?.currency?.iso ?: ""
                    message = context.getString(
                        2132018673,
                        ccy,
                        model.thresholdValue()?.toDouble().convertedCurencyPowerkW
                    )
                }
            } else if (model.isQuantityBased()) message =
                context.getString(2132018671, model.thresholdValue())
            else {
                val ccy = if (Locales.usesDefaultSymbol()) "$"
                else ServicesModel.instance().activeService?.currency?.iso ?: ""
                message = context.getString(
                    2132018678,
                    ccy,
                    model.thresholdValue()?.toDouble().convertedCurencyPowerkW
                )
            }
            // Set before createDialog and setupContent, because setupContent reads messageText.
            dealMessageDialog.messageText = message
            dealMessageDialog.createDialog()
            dealMessageDialog.setupContent()

            dealMessageDialog.show()
        } else if (model.isTierDeal()) {
            if (showQtyPicker) {
                // Runs before the tier dialog is built, so that the dialog starts from the
                // prepared selection.
                model.prepareSelection()

                BundleDealDialog(context, model, BundleDialogCallback(this, model, 0)).show()
            } else {
                val callback = DismissCallback()
                val infoDialog = InfoDialogHolder(context, false, callback)
                val message: String
                if (model.isQuantityBased()) message =
                    context.getString(2132018681, model.thresholdValue())
                else {

                    val ccy = if (Locales.usesDefaultSymbol()) "$"
                    else ServicesModel.instance().activeService?.currency?.iso ?: ""
                    // Unlike the spend messages, the tier message passes the threshold without
                    // currency conversion.
                    message = context.getString(2132018682, ccy, model.thresholdValue())
                }
                infoDialog.messageText = message
                infoDialog.createDialog()
                infoDialog.setupContent()
                infoDialog.show()
            }
        } else {
            // Needs a worker and throws NullPointerException without one. The quantity picker maps
            // to the inverted first flag, and shouldAddToCart decides whether the dialog adds to
            // the cart.
            val dialog =
                DealDiscountItemDialog(
                    context,
                    worker ?: throw NullPointerException(),
                    !showQtyPicker,
                    model,
                    false,
                    shouldAddToCart(),
                    false,
                    DealItemCallback(position, this, model),
                    // 176: the default-argument mask of the compiled call
                )
            dialog.show()
        }
    }

    /**
     * Runs RefreshTask behind a loading dialog, and onDone goes to the task. If worker is null,
     * onDone never runs.
     */
    fun refreshDeals(force: Boolean, onDone: () -> Unit) {
        val loadingDialog = LoadingDialog(context, worker, false)
        loadingDialog.setMessage(context.getString(2132018209))
        loadingDialog.scheduleDismiss(1000L)
        val currentWorker = worker
        currentWorker?.execute(RefreshTask(this, force, loadingDialog, onDone))
    }

    fun selectDeal(deal: DiscountModel) {
        clickListener.onDealSelected(deal)
    }

    /**
     * Walks the tabs in insertion order and returns the first whose deal id equals dealId, which
     * may be null. Example: the bundle above gives tab 1, header 5 and range 5..7. No match gives
     * (null, -1, -1, null).
     */
    fun findDealIndexes(dealId: String?): DealPosition {
        for (entry in tabRanges) {
            val indexedDealTab = dealSelections[entry.key]
            if (indexedDealTab.deal.dealId() == dealId) {
                return DealPosition(
                    indexedDealTab.deal,
                    entry.key,
                    entry.value.first,
                    entry.value.second,
                )
            }
        }
        return DealPosition(
            null,
            -1,
            -1,
            null)
    }

    /**
     * Ranges do not overlap, so at most one tab matches. The result is -1 both when no tab
     * contains the index and when it belongs to the selected tab. Example: with tab 1 selected,
     * index 6 gives -1, while index 2 gives 0.
     */
    fun tabPositionForItem(rvIndex: Int): Int {
        var pos = -1

        tabRanges.entries.forEach {
            val start = it.value.second.first
            if (rvIndex <= it.value.second.last && start <= rvIndex) {
                pos = it.key
            }
        }

        return if (pos != selectedTabPosition) pos else -1
    }

    /**
     * With snap, it sets the selection itself, forces a redraw and a layout pass, scrolls the
     * strip and rebinds every tab. Without snap, TabAdapter.selectTab may wait for layout first. A
     * result of -1 does nothing.
     */
    fun selectTabForItem(rvIndex: Int, snap: Boolean) {
        tabPositionForItem(rvIndex).also { tabPosition ->
            if (tabPosition > -1) {
                if (snap) {
                    val handler = this
                    handler.selectedTabPosition = tabPosition
                    handler.invalidate()
                    handler.requestLayout()
                    handler.moveToPosition(tabPosition)
                    tabAdapter.notifyDataSetChanged()
                } else {
                    tabAdapter.selectTab(tabPosition)
                }
            }
        }
    }

    companion object {
        @JvmField
        var sharedState: Any? = null

        @JvmStatic
        fun isDealApplicable(model: DiscountModel, productId: String?): Boolean {
            if (model.isUnavailable()) {
                return false
            }
            val products = model.products
            val isEmpty = products.isEmpty()
            val hasConditions = model.isBundle() || model.isSpendDeal() || model.isTierDeal() ||
                    model.secondaryProducts.isNotEmpty()
            if (productId != null && !isEmpty) {
                val product = products.firstOrNull { it.id == productId }
                if (product == null || DiscountModel.isSatisfied(products, model.secondaryProducts, model.isCollapsed())) {
                    return false
                }
            } else if (DiscountModel.isSatisfied(products, model.secondaryProducts, model.isCollapsed()) || isEmpty || !hasConditions) {
                return false
            }
            return true
        }

        @JvmStatic
        fun onInventoryLoaded(
            handler: TabHandler,
            view: RecyclerView,
            loadingDialog: LoadingDialog,
            callback: (Boolean) -> Unit,
            result: Boolean
        ) {
            if (!result) {
                handler.setup(view)
            }
            loadingDialog.dismissPermanently()
            callback(result)
        }

        @JvmStatic
        fun openDealDialog(position: Int, handler: TabHandler, model: DiscountModel?) {
            val deal = model!!
            if (!deal.isBundle() && !deal.isSpendDeal() && !deal.isTierDeal()) {
                handler.showDealDialog(deal, position, true)
            } else {
                handler.addDealToCart(deal, true)
            }
        }
    }

    /**
     * Has two default methods that carry out product adds and delegate the remaining decisions to
     * the implementer.
     */
    interface DealActionListener {
        /**
         * Clears dialogShown so the deal can open its dialog again. The actual add is wrapped in
         * AddDealProductAction and passed as onVerified, so it runs only when the implementer's
         * onDealConfirmed calls it.
         */
        fun onProductAdded(
            tabHandler: TabHandler,
            addToCart: Boolean,
            deal: DiscountModel,
            product: MenuItemObject,
            position: Int
        ) {
            // Starts as (false, null), meaning not yet added. The action fills it in.
            val addToCartResult = AtomicReference<Pair<Boolean, Boolean?>?>(Pair(false, null))
            deal.dialogShown = false
            onDealConfirmed(
                tabHandler,
                addToCart,
                deal,
                position,
                AddDealProductAction(addToCart, deal, tabHandler, product, this, addToCartResult, position)
            )
        }

        fun onProductSelected(tabHandler: TabHandler, deal: DiscountModel, product: MenuItemObject)

        fun onDealDismissed(tabHandler: TabHandler, addToCart: Boolean, deal: DiscountModel, position: Int)

        fun onDealSelected(deal: DiscountModel)

        fun onDealConfirmed(
            tabHandler: TabHandler,
            addToCart: Boolean,
            deal: DiscountModel,
            position: Int,
            onVerified: () -> Unit
        )

        fun onDealViewed(tabHandler: TabHandler, deal: DiscountModel)

        fun onBundleChanged(tabHandler: TabHandler, deal: DiscountModel?, items: ArrayList<*>?, title: String?, isBundle: Boolean)

        fun onDealRemoved(tabHandler: TabHandler, deal: DiscountModel)

        fun onProductUnavailable(tabHandler: TabHandler, product: MenuItemObject)

        /**
         * Stops early with an alert when the deal is completed. It also stops early, reporting the
         * product unavailable, when one more unit would exceed stock. Otherwise it raises the
         * quantity by one, runs the PMI check, adds to the cart when shouldAddToCart allows it,
         * and refreshes the product and header rows.
         */
        fun onProductAddRequested(tabHandler: TabHandler, deal: DiscountModel, product: MenuItemObject, position: Int) {
            val addToCartResult = AtomicReference<Pair<Boolean, Boolean?>?>(Pair(false, null))
            deal.dialogShown = false
            if (deal.isCompleted()) {
                val dealAlert = DialogWithMessageAndButton(
                    tabHandler.context,
                    true,
                    DialogWithMessageAndButton.ButtonType.OK,
                    tabHandler.context.getString(2132018666)
                )
                dealAlert.show()
                return
            }
            // The stock limit applies only when the boolean resource flag is set. Example: two
            // ordered and stock of two gives 3 > 2, so the product is reported unavailable.
            if (tabHandler.resources.getBoolean(2131034161) && product.itemsOrdered + 1 > product.getStock()) {
                onProductUnavailable(tabHandler, product)
                return
            }
            val manager = tabHandler.triggerDealManager
            val pair = manager.updateProductQuantity(
                product,
                product.itemsOrdered + 1,
                CollectionData(
                    deal.dealId(),
                    product.label,
                    CollectionData.Type.DEAL
                )
            )
            // Kept in the shared reference so PmiCheckCallback and refreshProductRows see the same
            // result.
            addToCartResult.set(pair)
            val success = pair.first
            val increased = pair.second
            if (success) {
                // checkPMIItem is called on every successful update. Processing stops here only
                // when it returns false for a PMI or legal-age product, leaving the rest to
                // PmiCheckCallback.
                if (!ServicesModel.instance().checkPMIItem(
                        tabHandler.context,
                        product,
                        PmiCheckCallback(tabHandler, product, increased, deal, position, addToCartResult)
                    ) && (product.isPMIItem || product.requiresLegalAge)
                ) {
                    // we have to wait for the PMI check to complete
                    return
                }
                if (tabHandler.shouldAddToCart()) {
                    ServicesModel.instance().addToCart(
                        tabHandler.context,
                        product,
                        increased ?: true,
                        CollectionData(
                            deal.dealId(),
                            product.label,
                            CollectionData.Type.DEAL
                        ),
                        position,
                        NoOpResultCallback(),
                    )
                }
                tabHandler.triggerDealManager.refreshProductRows(deal, product, addToCartResult.get()!!)
            }
        }
    }

    /**
     * Builds and fills itself during construction. Without a quantity picker it shows only a
     * primary button.
     */
    class DealConfirmDialog(context: Context, val showQtyPicker: Boolean, val orderCallback: OrderCallback) :
        BaseDialog(context, false, ConfirmDialogAction(orderCallback)) {
        /** A pending conditional apply, declined by the clear action; none unless set. */
        @JvmField var callback: app.sysabex.ConditionalApplyCallback? = null
        /**
         * Declared above init, so it is already set when init calls setupContent.
         */
        val messageText: String? =
            if (showQtyPicker) context.getString(2132018667) else context.getString(2132018668)

        init {
            createDialog()
            setupContent()
        }

        override fun setupContent() {
            super.setupContent()
            val text = messageText
            if (text != null) {
                setMessage(text)
            }
            if (showQtyPicker) {
                setPrimaryButtonText(dialogContext.getString(2132019334))
                setSecondaryButtonText(dialogContext.getString(2132018900))
                // The second button is present only together with the quantity picker.
                secondaryButtonAction = ConfirmDialogSecondaryAction(this)
            } else {
                setPrimaryButtonText(dialogContext.getString(2132018704))
            }
        }
    }

    /**
     * Callers set messageText and then call createDialog and setupContent themselves, as
     * showDealDialog does. With no message set, only the base content is shown.
     */
    class DealMessageDialog(context: Context, cancelable: Boolean, callback: () -> Unit) :
        BaseDialog(context, cancelable, callback) {
        /**
         * Java callers see this setter as setMessageTextValue.
         */
        @set:JvmName("setMessageTextValue")
        var messageText: String? = null

        override fun setupContent() {
            super.setupContent()
            val text = messageText
            if (text != null) {
                setMessage(text)
            }
        }
    }

    // Payload marker that resets the bound item.
    class ResetPayload

    /**
     * The result of findDealIndexes: -1 positions and null members mean the deal was not found.
     * toString prints it under another type name.
     */
    data class DealPosition(
        val deal: DiscountModel?,
        @JvmField val dealTabPosition: Int,
        @JvmField val dealRecyclerViewHeaderPosition: Int,
        @JvmField val dealProductIndexRanges: IntRange?,
    ) {
        override fun toString(): String {
            return "DealRecyclerViewIndexes(deal=$deal, dealTabPosition=$dealTabPosition, " +
                    "dealRecyclerViewHeaderPosition=$dealRecyclerViewHeaderPosition, " +
                    "dealProductIndexRanges=$dealProductIndexRanges)"
        }
    }

    /**
     * The primary button reports true to the callback. The secondary button runs
     * ClearPendingCallbackThunk. The text is filled during construction.
     */
    class RemoveDealDialog(context: Context, @JvmField val callback: DealDiscountCallback) :
        BaseDialog(
            context, false, { callback.invoke(true) }
        ) {
        init {
            createDialog()
            setupContent()
        }

        override fun setupContent() {
            super.setupContent()
            setMessage(dialogContext.getString(2132018213))
            setPrimaryButtonText(dialogContext.getString(2132018224))
            setSecondaryButtonText(dialogContext.getString(2132018704))
            secondaryButtonAction = ClearPendingCallbackThunk(this)
            setContentPadding(200)
        }
    }

    /**
     * The padding is applied only when a message was set before setupContent.
     */
    class InfoDialogHolder(context: Context, cancelable: Boolean, callback: () -> Unit) :
        BaseDialog(context, cancelable, callback) {
        @set:JvmName("setMessageTextValue")
        var messageText: String? = null

        override fun setupContent() {
            super.setupContent()
            val text = messageText
            if (text != null) {
                setMessage(text)
                setContentPadding(120)
            }
        }
    }

    inner class DealAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // First product of the deal that is a PMI item or requires legal age.
        private fun findRestrictedProduct(model: DiscountModel): MenuItemObject? {
            for (product in model.products) {
                val pmiProduct = ServicesModel.instance().findPMIProduct(product)
                val isPMIItem = pmiProduct.isPMIItem
                val restricted: Boolean
                if (isPMIItem != null) {
                    restricted = isPMIItem == true || pmiProduct.requiresLegalAge
                } else {
                    restricted = pmiProduct.requiresLegalAge
                    if (!restricted) {
                        continue
                    }
                }
                if (restricted) {
                    return product
                }
            }
            return null
        }

        /**
         * Checks the PMI records of the deal's products first, then the menu items that its
         * discount items' ids resolve to. Without discount items, only the products count.
         */
        private fun requiresLegalAge(deal: DiscountModel): Boolean {
            for (product in deal.products) {
                val pmiProduct = ServicesModel.instance().findPMIProduct(product)
                if (pmiProduct.requiresLegalAge) {
                    return true
                }
            }
            val discountItems = deal.discountItems ?: return false
            for (discountItem in discountItems) {
                val menuItem = ServicesModel.instance().findMenuItemById(discountItem.id)
                if (menuItem.requiresLegalAge) {
                    return true
                }
            }
            return false
        }

        /**
         * A null PMI flag counts as false. Like requiresLegalAge, it falls back to the discount
         * items.
         */
        private fun isPMIDeal(deal: DiscountModel): Boolean {
            for (product in deal.products) {
                val isPMIItem = ServicesModel.instance().findPMIProduct(product).isPMIItem
                if (isPMIItem == true) {
                    return true
                }
            }
            val discountItems = deal.discountItems ?: return false
            for (discountItem in discountItems) {
                val isPMIItem = ServicesModel.instance().findMenuItemById(discountItem.id).isPMIItem
                if (isPMIItem == true) {
                    return true
                }
            }
            return false
        }

        /**
         * True only when a non-empty value is stored under "birthdate".
         */
        private fun hasBirthdate(): Boolean {
            if (Preferences.getString("birthdate") != null) {
                val birthdate = Preferences.getString("birthdate")!!
                return birthdate.length != 0
            }
            return false
        }

        /**
         * Each of these three helpers shows the overlay with a status message, and hides the
         * counter and the add area so the item cannot be changed.
         */
        private fun showPurchaseNotAllowed(overlay: View, counter: View, addArea: View, status: TextView) {
            overlay.visibility = View.VISIBLE
            counter.visibility = View.GONE
            addArea.visibility = View.GONE
            status.setText(2132017202)
        }

        private fun showNotEligible(overlay: View, counter: View, addArea: View, status: TextView) {
            overlay.visibility = View.VISIBLE
            counter.visibility = View.GONE
            addArea.visibility = View.GONE
            status.setText(2132018912)
            status.setTextSize(2, 12.0f)
        }

        /**
         * Also recolours the overlay and the status view, unlike the other two helpers.
         */
        private fun showBirthdateRequired(overlay: View, counter: View, addArea: View, status: TextView) {
            overlay.visibility = View.VISIBLE
            counter.visibility = View.GONE
            addArea.visibility = View.GONE
            overlay.setBackgroundColor(ColorCompat.getColor(context, 2131101361))
            status.setBackgroundResource(2131230842)
            status.setTextColor(ColorCompat.getColor(context, 2131099678))
            status.setText(2132019300)
            status.setTextSize(2, 12.0f)
        }

        /**
         * Used by both onBindViewHolder overloads. Payloads are null for a full bind. Only the
         * first payload is read: an Int sets the quantity ordered, ResetPayload zeroes it, a
         * String means progress text changed, and a BooleanArray holds [highlighted, may open
         * dialog].
         */
        fun bind(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>?) {
            val handler = this@TabHandler
            val item = handler.items[position]
            var breadcrumb: String? = null
            val deal = item.pageData
            when (holder) {
                is ProductViewHolder -> {
                    val product = item.product
                    var openDialog = false
                    var shouldOpen = true
                    if (CommonUtils.isNotEmpty(payloads)) {
                        // Any further payloads in the list are ignored.
                        val payload = payloads!![0]
                        if (payload is Int) {
                            if (product != null) {
                                product.itemsOrdered = payload
                            }
                        } else if (payload is ResetPayload) {
                            if (product != null) {
                                product.itemsOrdered = 0
                            }
                        } else if (payload is String) {
                            // refreshProductRows sends the deal's progress text as a String
                            // payload. A completed deal then opens its dialog once, below.
                            openDialog = deal != null && deal.isCompleted()
                        } else if (payload is BooleanArray) {
                            if (deal != null) {
                                deal.highlighted = payload[0]
                            }
                            // Needs at least two elements. A false second value blocks the
                            // automatic dialog for this bind.
                            shouldOpen = payload[1]
                        }
                    }
                    if (product != null) {
                        val label = product.label
                        if (label != null) {
                            holder.titleView.text = label
                            val titleView = holder.titleView
                            titleView.maxLines = 3
                            titleView.visibility = View.VISIBLE
                        } else {
                            holder.titleView.visibility = View.GONE
                        }
                        if (product.service != null) {
                            holder.priceView.text = product.getPriceLabel(handler.context)
                            holder.priceView.visibility = View.VISIBLE
                        } else {
                            holder.priceView.visibility = View.GONE
                        }
                        val imageUrl = product.getThumbOrImageUrl()
                        if (imageUrl != null) {
                            val imageView = holder.imageView
                            val builder = ImageRequestBuilder.newBuilderWithSource(UriUtils.toUri(imageUrl))
                            imageView.setImageRequest(builder.setResizeOptions(handler.imageResizeOptions).build())
                        } else {
                            holder.imageView.setImageURI("")
                        }
                        if (Utilities.hasText(product.watermarkUrl)) {
                            holder.watermarkView.setImageURI(product.watermarkUrl)
                            holder.watermarkView.visibility = View.VISIBLE
                        } else {
                            holder.watermarkView.visibility = View.GONE
                        }
                        // Out-of-stock products lose the add button and show the unavailable
                        // overlay instead.
                        holder.addButton.visibility = if (product.isOutOfStock()) View.GONE else View.VISIBLE
                        val addArea = holder.addArea!!
                        // A selected product shows the counter and its plus and minus buttons
                        // instead of the add area. The buttons copy the counter's visibility.
                        addArea.visibility = if (product.isItemSelected()) View.GONE else View.VISIBLE
                        val countView = holder.countView
                        val counterView = holder.counterView
                        if (product.isItemSelected()) {
                            countView.visibility = View.VISIBLE
                            countView.text = product.itemsCountSimple()
                            counterView.visibility = View.VISIBLE
                        } else {
                            countView.visibility = View.GONE
                            counterView.visibility = View.GONE
                        }
                        val plusButton = holder.plusButton!!
                        plusButton.visibility = counterView.visibility
                        val minusButton = holder.minusButton!!
                        minusButton.visibility = counterView.visibility
                        val discountView = holder.discountView
                        // A discount label takes precedence over a promo tag. With neither, the
                        // badge is hidden.
                        if (!Utilities.isBlank(product.discountLabel)) {
                            discountView.visibility = View.VISIBLE
                            discountView.text = product.discountLabel
                        } else if (!Utilities.isBlank(product.promoTag)) {
                            discountView.visibility = View.VISIBLE
                            discountView.text = product.promoTag
                        } else {
                            discountView.visibility = View.GONE
                        }
                        val unavailableView = holder.unavailableView
                        unavailableView.visibility = if (product.isOutOfStock()) View.VISIBLE else View.GONE
                        // Uses the same stock flag as onProductAddRequested. It chooses between
                        // two status texts depending on whether alternative items exist.
                        val useStock = handler.context.resources.getBoolean(2131034161)
                        val statusView = holder.statusView
                        if (useStock) {
                            val alternativeItems = product.alternativeItems
                            if (alternativeItems != null && !alternativeItems.isEmpty()) {
                                statusView.setText(2132019142)
                            } else {
                                statusView.setText(2132018962)
                            }
                        }
                        // Has three cases. Non-PMI legal-age items, PMI items, and items with an
                        // unknown PMI flag that need legal age each get the restricted colour. A
                        // missing birthdate then shows the birthdate overlay. Otherwise the item
                        // is marked not allowed, or for PMI items possibly not eligible.
                        val isPMIItem = product.isPMIItem
                        if (isPMIItem != null) {
                            if (!isPMIItem && product.requiresLegalAge && !product.isOutOfStock()) {
                                statusView.setTextColor(ColorCompat.getColor(handler.context, 2131100907))
                                if (hasBirthdate()) {
                                    if (product.isPurchaseNotAllowed) {
                                        showPurchaseNotAllowed(unavailableView, counterView, addArea, statusView)
                                    }
                                } else {
                                    showBirthdateRequired(unavailableView, counterView, addArea, statusView)
                                }
                            }
                            if (product.isPMIItem && !product.isOutOfStock()) {
                                statusView.setTextColor(ColorCompat.getColor(handler.context, 2131100907))
                                if (hasBirthdate()) {
                                    if (product.isPurchaseNotAllowed) {
                                        showPurchaseNotAllowed(unavailableView, counterView, addArea, statusView)
                                    } else if (!product.checkPMIItemEligibility(product) &&
                                        (ServicesModel.instance().isPMIUser || ServicesModel.instance().pmiConsentGiven)
                                    ) {
                                        showNotEligible(unavailableView, counterView, addArea, statusView)
                                    }
                                } else {
                                    showBirthdateRequired(unavailableView, counterView, addArea, statusView)
                                }
                            }
                        } else if (product.requiresLegalAge && !product.isOutOfStock()) {
                            statusView.setTextColor(ColorCompat.getColor(handler.context, 2131100907))
                            if (hasBirthdate()) {
                                if (product.isPurchaseNotAllowed) {
                                    showPurchaseNotAllowed(unavailableView, counterView, addArea, statusView)
                                }
                            } else {
                                showBirthdateRequired(unavailableView, counterView, addArea, statusView)
                            }
                        }
                        // Listeners are rebuilt on every bind so that they carry the current
                        // position and deal.
                        holder.imageView.setOnClickListener(ProductImageClickListener(product, handler, deal, 0))
                        plusButton.setOnClickListener(ProductPlusClickListener(handler, deal, product, position))
                        minusButton.setOnClickListener(ProductMinusClickListener(handler, deal, product, position))
                        holder.addButton.setOnClickListener(ProductAddClickListener(handler, deal, product, position, 0))
                        addArea.setOnClickListener(ForwardClickListener(holder, 1))
                        unavailableView.setOnClickListener(ProductUnavailableClickListener(handler, deal, product, position))
                    }
                    // dialogShown makes the dialog open only once per deal. onProductAdded and
                    // onProductAddRequested clear it again.
                    if (openDialog && shouldOpen && deal != null && !deal.dialogShown) {
                        deal.dialogShown = true
                        openDealDialog(position, handler, deal)
                    }
                }

                is SectionViewHolder -> {
                    if (deal != null) {
                        // The deal's progress text is the default subtitle.
                        breadcrumb = deal.progressText
                    }
                    val collapsed = deal != null && deal.isCollapsed()
                    val subtitleView = holder.subtitleView
                    var openDialog = false
                    var shouldOpen = true
                    if (CommonUtils.isNotEmpty(payloads)) {
                        val payload = payloads!![0]
                        // A String payload replaces the subtitle with the new progress text, and
                        // marks the dialog to open when the deal is completed.
                        if (payload is String) {
                            subtitleView.text = payload
                            openDialog = deal != null && deal.isCompleted()
                        } else if (payload is BooleanArray) {
                            if (deal != null) {
                                deal.highlighted = payload[0]
                            }
                            shouldOpen = payload[1]
                        } else if (payload is ResetPayload) {
                            if (deal != null) {
                                deal.highlighted = false
                            }
                            if (deal != null) {
                                deal.dialogShown = true
                            }
                            subtitleView.text = breadcrumb
                        }
                    } else {
                        subtitleView.text = breadcrumb
                    }
                    if (openDialog && shouldOpen && deal != null && !deal.dialogShown) {
                        deal.dialogShown = true
                        openDealDialog(position, handler, deal)
                    }
                    val iconView = holder.iconView
                    iconView.setOnClickListener(FilterOnClickListener(position, handler, deal))
                    iconView.visibility = View.VISIBLE
                    // The subtitle colour marks a completed deal whose progress just changed.
                    if (openDialog) {
                        subtitleView.setTextColor(handler.context.resources.getColor(2131101304))
                    } else {
                        subtitleView.setTextColor(handler.context.resources.getColor(2131100206))
                    }
                    holder.titleView.text = item.pageTitle
                    // Collapsed deals hide the icon and the subtitle, overriding the visibility
                    // set above.
                    if (collapsed) {
                        iconView.visibility = View.GONE
                        subtitleView.visibility = View.GONE
                    } else {
                        iconView.visibility = View.VISIBLE
                        subtitleView.visibility = View.VISIBLE
                    }
                }

                is DealViewHolder -> {
                    if (deal != null) {
                        if (deal.label != null) {
                            holder.titleView.text = deal.label
                            val titleView = holder.titleView
                            titleView.maxLines = 3
                            titleView.visibility = View.VISIBLE
                        } else {
                            holder.titleView.visibility = View.GONE
                        }
                        // Shows the deal total rather than a product price.
                        holder.priceView.text = deal.formatTotal(handler.context, false)
                        val imageView = holder.imageView
                        if (deal.imageUrl != null) {
                            val builder = ImageRequestBuilder.newBuilderWithSource(UriUtils.toUri(deal.imageUrl))
                            imageView.setImageRequest(builder.setResizeOptions(handler.imageResizeOptions).build())
                        } else {
                            imageView.setImageURI("")
                        }
                        val addButton = holder.addButton
                        addButton.visibility = if (deal.isUnavailable()) View.GONE else View.VISIBLE
                        val addArea = holder.addArea!!
                        // With items ordered, the counter shows the ordered count and replaces the
                        // add area.
                        addArea.visibility = if (deal.hasOrderedItems()) View.GONE else View.VISIBLE
                        val countView = holder.countView
                        val counterView = holder.counterView
                        if (deal.hasOrderedItems()) {
                            countView.visibility = View.VISIBLE
                            countView.text = deal.orderedCount().toString()
                            counterView.visibility = View.VISIBLE
                        } else {
                            countView.visibility = View.GONE
                            counterView.visibility = View.GONE
                        }
                        val plusButton = holder.plusButton!!
                        plusButton.visibility = counterView.visibility
                        val minusButton = holder.minusButton!!
                        minusButton.visibility = counterView.visibility
                        val unavailableView = holder.unavailableView
                        unavailableView.visibility = if (deal.isUnavailable()) View.VISIBLE else View.GONE
                        // Like the product cell, but the restriction is judged over the whole
                        // deal. Any restricted product makes the deal restricted. If
                        // findRestrictedProduct returns none, no overlay is shown.
                        val requiresLegalAge = requiresLegalAge(deal)
                        val statusView = holder.statusView
                        if (requiresLegalAge && !deal.isUnavailable()) {
                            val restrictedProduct = findRestrictedProduct(deal)
                            statusView.setTextColor(ColorCompat.getColor(handler.context, 2131100907))
                            if (restrictedProduct != null) {
                                if (hasBirthdate()) {
                                    if (restrictedProduct.isPurchaseNotAllowed) {
                                        showPurchaseNotAllowed(unavailableView, counterView, addArea, statusView)
                                    }
                                } else {
                                    showBirthdateRequired(unavailableView, counterView, addArea, statusView)
                                }
                            }
                        }
                        val isPMIDeal = isPMIDeal(deal)
                        if (isPMIDeal && !deal.isUnavailable()) {
                            val restrictedProduct = findRestrictedProduct(deal)
                            statusView.setTextColor(ColorCompat.getColor(handler.context, 2131100907))
                            if (restrictedProduct != null) {
                                if (hasBirthdate()) {
                                    if (restrictedProduct.isPurchaseNotAllowed) {
                                        showPurchaseNotAllowed(unavailableView, counterView, addArea, statusView)
                                    } else if (!restrictedProduct.checkPMIItemEligibility(restrictedProduct) &&
                                        (ServicesModel.instance().isPMIUser || ServicesModel.instance().pmiConsentGiven)
                                    ) {
                                        showNotEligible(unavailableView, counterView, addArea, statusView)
                                    }
                                } else {
                                    showBirthdateRequired(unavailableView, counterView, addArea, statusView)
                                }
                            }
                        }
                        imageView.setOnClickListener(DealImageClickListener(0, handler, deal))
                        plusButton.setOnClickListener(DealPlusClickListener(position, handler, deal))
                        minusButton.setOnClickListener(DealMinusClickListener(position, handler, deal))
                        addButton.setOnClickListener(AddDealClickListener(position, handler, deal))
                        addArea.setOnClickListener(DealForwardClickListener(holder))
                        unavailableView.setOnClickListener(DealUnavailableClickListener(position, handler, deal))
                    }
                }

                is ShowAllViewHolder -> {
                    val dealShowAllBtn = holder.viewAllButton

                    // INVISIBLE keeps the row's space. The button shows only when there is more
                    // than fits: more than three products for a deal, or more than three bundles
                    // when the row has no deal.
                    if ((deal == null && handler.bundles.size <= handler.getNumBundlesToShowInDealView()) ||
                        (deal != null && deal.products.size <= handler.getNumProductsToShowInDealView())
                    ) {
                        dealShowAllBtn.visibility = View.INVISIBLE
                    } else {
                        // The underlined text is built once per holder and kept when the holder is
                        // reused.
                        if (!holder.isViewAllShown) {
                            val spannableString = SpannableString(
                                holder.view.context
                                    .getString(2132019140)
                            )
                            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                            dealShowAllBtn.text = spannableString
                            holder.isViewAllShown = true
                        }
                        dealShowAllBtn.setOnClickListener(ShowAllClickListener(0, handler, deal))
                        dealShowAllBtn.visibility = View.VISIBLE
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * The row kinds are 0 header, 1 product, 2 "view all" and 3 deal card. The span lookup and
         * onCreateViewHolder both rely on these values.
         */
        override fun getItemViewType(position: Int): Int {
            return items[position].type
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bind(holder, position, null)
        }

        /**
         * Type 2 and any unknown type get the "view all" layout. Product and deal-card holders
         * have their views wired here rather than in their constructors.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    val view: View = LayoutInflater.from(parent.context).inflate(2131624040, parent, false)
                    SectionViewHolder(view)
                }

                1 -> {
                    val view: View = LayoutInflater.from(parent.context).inflate(2131624039, parent, false)
                    val productHolder = ProductViewHolder(view)
                    productHolder.titleView = productHolder.itemView.findViewById(2131428311)
                    productHolder.priceView = productHolder.itemView.findViewById(2131428677)
                    productHolder.imageView = productHolder.itemView.findViewById(2131428245)
                    productHolder.watermarkView = productHolder.itemView.findViewById(2131429205)
                    productHolder.countView = productHolder.itemView.findViewById(2131428299)
                    productHolder.discountView = productHolder.itemView.findViewById(2131427845)
                    productHolder.addArea = productHolder.itemView.findViewById(2131428723)
                    productHolder.addButton = productHolder.itemView.findViewById(2131428722)
                    productHolder.unavailableView = productHolder.itemView.findViewById(2131428525)
                    productHolder.statusView = productHolder.itemView.findViewById(2131428526)
                    val selectedView: View = productHolder.itemView.findViewById(2131428419)
                    productHolder.counterView = productHolder.itemView.findViewById(2131427432)
                    productHolder.plusButton = productHolder.itemView.findViewById(2131428654)
                    productHolder.minusButton = productHolder.itemView.findViewById(2131428418)
                    productHolder
                }

                3 -> {
                    val view: View = LayoutInflater.from(parent.context).inflate(2131624037, parent, false)
                    val dealHolder = DealViewHolder(view)
                    dealHolder.titleView = dealHolder.itemView.findViewById(2131428311)
                    dealHolder.priceView = dealHolder.itemView.findViewById(2131428677)
                    dealHolder.imageView = dealHolder.itemView.findViewById(2131428245)
                    // The deal card looks up these views but does not keep them, so the deal
                    // branch of bind never touches them.
                    val watermarkView: SimpleDraweeView = dealHolder.itemView.findViewById(2131429205)
                    dealHolder.countView = dealHolder.itemView.findViewById(2131428299)
                    val discountView: TextView = dealHolder.itemView.findViewById(2131427845)
                    dealHolder.addArea = dealHolder.itemView.findViewById(2131428723)
                    dealHolder.addButton = dealHolder.itemView.findViewById(2131428722)
                    dealHolder.unavailableView = dealHolder.itemView.findViewById(2131428525)
                    dealHolder.statusView = dealHolder.itemView.findViewById(2131428526)
                    val selectedView: View = dealHolder.itemView.findViewById(2131428419)
                    dealHolder.counterView = dealHolder.itemView.findViewById(2131427432)
                    dealHolder.plusButton = dealHolder.itemView.findViewById(2131428654)
                    dealHolder.minusButton = dealHolder.itemView.findViewById(2131428418)
                    dealHolder
                }

                else -> {
                    val view: View = LayoutInflater.from(parent.context).inflate(2131624038, parent, false)
                    ShowAllViewHolder(view)
                }
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // The base implementation forwards to the two-argument overload, so a full bind runs
            // first and the payload bind is then applied on top of it.
            super.onBindViewHolder(holder, position, payloads)
            bind(holder, position, payloads)
        }

        /**
         * Its fields are filled by onCreateViewHolder for type 3. bind dereferences the nullable
         * ones with !!.
         */
        inner class DealViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            lateinit var titleView: TextView
            lateinit var priceView: TextView
            lateinit var imageView: SimpleDraweeView
            lateinit var countView: TextView
            var addArea: View? = null
            lateinit var addButton: TextView
            lateinit var unavailableView: View
            lateinit var statusView: TextView
            lateinit var counterView: View
            var plusButton: View? = null
            var minusButton: View? = null
        }

        inner class ShowAllViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Records that the underlined label has already been set on this holder.
             */
            var isViewAllShown = false
            val viewAllButton = view.findViewById<TextView>(2131428878)
        }

        inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView = view.findViewById<TextView>(2131427786)
            val subtitleView = view.findViewById<TextView>(2131427785)
            val iconView = view.findViewById<ImageView>(2131428201)
        }

        inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            lateinit var titleView: TextView
            lateinit var priceView: TextView
            lateinit var imageView: SimpleDraweeView
            lateinit var watermarkView: SimpleDraweeView
            lateinit var countView: TextView
            lateinit var discountView: TextView
            var addArea: View? = null
            lateinit var addButton: TextView
            lateinit var unavailableView: View
            lateinit var statusView: TextView
            lateinit var counterView: View
            var plusButton: View? = null
            var minusButton: View? = null
        }
    }

    /**
     * Stored in a product's extraTagsMap: the product's own item index and its deal header's
     * index. -1 means unknown, and hasHeaderData accepts only values that are both at least zero.
     */
    class ProductDealHeaderData(
        var productRecyclerViewIndex: Int = -1,
        var productsDealHeaderIndex: Int = -1,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductDealHeaderData) return false

            return productRecyclerViewIndex == other.productRecyclerViewIndex &&
                    productsDealHeaderIndex == other.productsDealHeaderIndex
        }

        override fun hashCode(): Int {
            // Combines both fields. Example: (6, 5) hashes to 31 × 6 + 5 = 191.
            var result = productRecyclerViewIndex
            result = 31 * result + productsDealHeaderIndex
            return result
        }

        override fun toString(): String {
            return "ProductDealHeaderData(productRecyclerViewIndex=$productRecyclerViewIndex, productsDealHeaderIndex=$productsDealHeaderIndex)"
        }
    }

    /**
     * pageTitle holds the deal label, and type selects the view holder and the span size.
     */
    data class RecyclerViewItemData(
        val pageTitle: String? = null,
        val pageData: DiscountModel? = null,
        val product: MenuItemObject? = null,
        val type: Int = 0,
        val bundles: List<DiscountModel>? = null,
    )

    inner class TabAdapter : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {

        /**
         * selectedTabPosition is updated at once. If the strip has not been laid out or has a
         * layout pending, the scroll and rebind wait for a layout-change listener. Otherwise they
         * run immediately.
         */
        fun selectTab(index: Int) {
            val handler = this@TabHandler
            handler.selectedTabPosition = index
            if (!handler.isLaidOut || handler.isLayoutRequested) {
                handler.addOnLayoutChangeListener(LayoutChangeListener(handler, index, this))
            }
            else {
                handler.moveToPosition(index)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = this@TabHandler.dealSelections.size

        /**
         * Each bind re-links the DealSelection to its current position and text view, and draws it
         * as selected only for selectedTabPosition.
         */
        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            val handler = this@TabHandler
            val dealSelection = handler.dealSelections[position]
            val selected = handler.selectedTabPosition == position
            val callback = IntCallback(handler, this)
            val textView = holder.titleView

            dealSelection.position = position
            dealSelection.textView = textView
            textView.setOnClickListener(DealSelectionClick(0, dealSelection, callback))
            dealSelection.textView?.text = dealSelection.label
            dealSelection.updateView(selected, selected)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(2131624407, parent, false)
            return TabViewHolder(itemView)
        }

        override fun onViewRecycled(holder: TabViewHolder) {
            super.onViewRecycled(holder)
        }

        inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(2131429044)
        }
    }

    class TriggerDealManager(val tabHandler: TabHandler) {

        /**
         * Returns (success, increased). An out-of-stock product gets a toast and a logged-out user
         * gets the login prompt, both with (false, null). Otherwise the quantity is set. Example:
         * two ordered and a request for three gives (true, true).
         */
        fun updateProductQuantity(
            product: MenuItemObject,
            quantity: Int,
            collectionData: CollectionData
        ): Pair<Boolean, Boolean?> {
            val context = tabHandler.context
            val outOfStock = product.isOutOfStock()
            val pair: Pair<Boolean, Boolean?>
            if (outOfStock) {
                Toast.makeText(context, context.getString(2132018962), Toast.LENGTH_SHORT).show()
                pair = Pair(false, null)
            } else if (!Utilities.isLoggedIn()) {
                EventManager.getInstance().login(false)
                pair = Pair(false, null)
            } else {
                // Compared before setItems, because the comparison needs the old count.
                val increased = quantity > product.itemsOrdered
                product.setItems(quantity)
                pair = Pair(true, increased)
            }
            return pair
        }

        /**
         * Follows the same rules as updateProductQuantity but works on the deal's ordered count.
         * Bundle quantities are also pushed to the cart when shouldAddToCart allows it.
         */
        fun updateDealQuantity(deal: DiscountModel, quantity: Int): Pair<Boolean, Boolean?> {
            val context = tabHandler.context
            if (deal.isUnavailable()) {
                Toast.makeText(context, context.getString(2132018962), Toast.LENGTH_SHORT).show()
                return Pair(false, null)
            }
            if (!Utilities.isLoggedIn()) {
                EventManager.getInstance().login(false)
                return Pair(false, null)
            }
            val increased = quantity > deal.orderedCount()
            deal.setOrderedCount(quantity)
            if (deal.isBundle() && tabHandler.shouldAddToCart()) ServicesModel.instance().setBundleInCart(context, deal, quantity) // the basket's bundles line follows
            return Pair(true, increased)
        }

        /**
         * Acts only on products that have valid header data. It fully rebinds the product row,
         * updates the deal's selection, and then sends the progress text to every row from the
         * header through the product. Example: header 5 and product 7 notify 3 rows, 5 to 7.
         */
        fun refreshProductRows(
            deal: DiscountModel,
            product: MenuItemObject,
            addToCartResult: Pair<Boolean, Boolean?>
        ) {
            if (hasHeaderData(product)) {
                val handler = tabHandler
                // Must use the same key that executeDealsData wrote for this product.
                val headerData = (if (handler.showBundles) {
                    product.extraTagsMap[1]
                } else {
                    product.extraTagsMap[0]
                }) as ProductDealHeaderData
                val productIndex = headerData.productRecyclerViewIndex
                val headerIndex = headerData.productsDealHeaderIndex
                handler.dealAdapter.notifyItemChanged(productIndex)
                deal.updateSelectedItem(product)
                val progressText = deal.progressText
                handler.dealAdapter.notifyItemRangeChanged(headerIndex, productIndex - headerIndex + 1, progressText)
            }
        }

        /**
         * Returns true only when the stored ProductDealHeaderData has both indexes at least zero.
         * Products are read by showBundles key, deals by hasBundles key, and any other type gives
         * false. If the map has entries but none under the chosen key, the cast of null throws.
         */
        fun hasHeaderData(item: Any): Boolean {
            var hasData = false
            val hasTags: Boolean
            val isProduct: Boolean
            if (item is MenuItemObject) {
                hasTags = item.extraTagsMap.isNotEmpty()
                isProduct = true
            } else if (item !is DiscountModel) {
                hasTags = false
                isProduct = true
            } else if (item.extras.isNotEmpty()) {
                hasTags = true
                isProduct = false
            } else {
                hasTags = false
                isProduct = false
            }
            if (hasTags) {
                val handler = tabHandler
                val headerData: ProductDealHeaderData
                if (isProduct) {
                    val product = item as MenuItemObject
                    headerData = (if (handler.showBundles) {
                        product.extraTagsMap[1]
                    } else {
                        product.extraTagsMap[0]
                    }) as ProductDealHeaderData
                } else {
                    val deal = item as DiscountModel
                    headerData = (if (handler.hasBundles) {
                        deal.extras[1]
                    } else {
                        deal.extras[0]
                    }) as ProductDealHeaderData
                }
                if (headerData.productRecyclerViewIndex > -1 && headerData.productsDealHeaderIndex > -1) {
                    hasData = true
                }
            }
            return hasData
        }
    }
}
