/*
 * Shows a screen of deals and discounts inside the activity's content container, configured
 * entirely through the arguments bundle built by DealDiscountFragmentFactory.newInstance and read
 * back in onCreate. Once the shared inventory LiveData reports it is loaded, onViewCreated hands
 * those flags, plus this fragment as the TabHandler.DealActionListener, to binding.strip, which
 * drives the list and calls back into the listener methods. EventBus subscriptions, active only
 * between onStart and onStop, refresh the strip or update single items by id. Back navigation
 * either runs the strip's login-checked cart callback through loadDeals or clears
 * MyAppCompatActivity.fragmentCallback and navigates back.
 */
package co.dorrotro.dealdiscounts

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.base.NavBarFragment
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.DealDiscountFragmentBinding
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.Utilities
import co.dorrotro.utils.Worker
import com.facebook.imagepipeline.common.ResizeOptions
import currency.CurrencyRates
import app.sysabex.BundleExtras
import app.sysabex.CartRemoveCallback
import sysabex.DealRefreshTask
import app.sysabex.FragmentCallback
import sysabex.PromoCallback
import app.sysabex.ViewActionThunk
import app.sysabex.WorkerDialog
import java.util.ArrayList
import currency.ExchangeResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NonConstantResourceId")
class DealDiscountFragment : NavBarFragment(FragmentTypes.DEALS,true),TabHandler.DealActionListener {
    /**
     * Filled from the arguments in onCreate; it must be non-null whenever useDealModel is true,
     * because onViewCreated then builds a single-item list from it with deal!!.
     */
    var deal: DiscountModel? = null
    var dealId: String? = null
    /**
     * Set from the isCollection argument; when true the strip shows only this deal, runs as a
     * secondary layout, and updateItem ignores type 1 events.
     */
    var useDealModel = false
    var isFromMenu = false
    var finishOnComplete = false
    var showNavBar = false
    @JvmField var refreshOnResume = false

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DealDiscountFragmentBinding
    val dealBinding: DealDiscountFragmentBinding get() = binding
    private lateinit var delayedProgressDialog: WorkerDialog

    override fun onDealRemoved(
        tabHandler: TabHandler,
        discountModel: DiscountModel
    ) {
        //nothing to do
    }

    /**
     * Falls back to a generated label when the deal has none, so a deal with id "42" and a null
     * label is passed on as "Deal-42".
     */
    override fun onProductSelected(tabHandler: TabHandler, deal: DiscountModel, product: MenuItemObject) {
        val collectionData = CollectionData(deal.id, deal.label ?: ("Deal-" + deal.id), CollectionData.Type.DEAL)
        ViewRouter.getInstance().viewProduct(requireActivity() as MainActivity, product,collectionData, true, false, true)
    }

    override fun onDealDismissed(
        tabHandler: TabHandler,
        isFromCart: Boolean,
        deal: DiscountModel,
        adapterPosition: Int
    ) {
        // Dismissal reuses the confirm path, with a PromoCallback standing in for the confirm
        // action.
        onDealConfirmed(tabHandler, isFromCart, deal, adapterPosition, PromoCallback(isFromCart,deal,tabHandler,this))
    }

    override fun onDealConfirmed(
        tabHandler: TabHandler,
        isFromCart: Boolean,
        deal: DiscountModel,
        adapterPosition: Int,
        function: () -> Unit
    ) {
        // Runs the supplied action at once, with no confirmation step of its own.
        function()
    }

    override fun getLabel(): String {
        return "DealDiscountFragment"
    }

    override fun onBundleChanged(
        tabHandler: TabHandler,
        items: DiscountModel?,
        dealInfo: ArrayList<*>?,
        pageKey: String?,
        isFromMenu: Boolean
    ) {
        // Example: items null and dealInfo non-null gives showBundleAfterComplete false and
        // refreshAfterComplete true, so the new screen refreshes when it closes. Items non-null
        // always gives a refresh value of false.
        val showBundleAfterComplete = items != null
        val refreshAfterComplete = dealInfo != null && !showBundleAfterComplete
        // Arguments are positional: showBundleAfterComplete becomes isCollection, so the new
        // fragment shows only the given bundle, and finishOnComplete is always true here.
        val fragment = DealDiscountFragmentFactory.newInstance(items, pageKey, showBundleAfterComplete, true, isFromMenu, refreshOnResume = refreshAfterComplete)
        DealDiscountFragmentFactory.showIn(fragment, requireActivity() as MyAppCompatActivity)
    }

    override fun onDealViewed(tabHandler: TabHandler, pageData: DiscountModel) {
        pageData.showDescription(tabHandler.context)
    }

    override fun onProductUnavailable(tabHandler: TabHandler, product: MenuItemObject) {
        ViewRouter.getInstance().showAlternatives(requireActivity() as MainActivity,product)
    }

    override fun onDealSelected(deal: DiscountModel) {
        // Leaves only when this screen was opened for a specific deal id or from the menu;
        // otherwise selection does nothing here.
        if(CommonUtils.isNotNullOrEmpty(dealId) || isFromMenu) {
            // Cleared before navigating back so the activity no longer routes callbacks to a
            // fragment that is leaving.
            MyAppCompatActivity.fragmentCallback = null
            handleBackNavigation()
            EventManager.getInstance().viewCartEvent()
        }
    }

    object DealDiscountFragmentFactory {
        fun newInstance(deal: DiscountModel?,
                        dealId: String?=null,
                        isCollection: Boolean,
                        finishOnComplete: Boolean = false,
                        isFromMenu: Boolean=false,
                        showNavBar: Boolean = false,
                        refreshOnResume: Boolean = false): DealDiscountFragment {
            val fragment = DealDiscountFragment()
            val args = Bundle()
            // Every key written here must match the key read in onCreate, or that value falls back
            // to null or false.
            args.putSerializable("0xbabe", deal)
            args.putString("0xface", dealId)
            args.putBoolean("0xcaf", isCollection)
            args.putBoolean("0xalpha", isFromMenu)
            args.putBoolean("0xbeta", finishOnComplete)
            args.putBoolean("0xtheta.", refreshOnResume)
            args.putBoolean("0xgamma", showNavBar)
            fragment.arguments = args
            return fragment
        }

        fun showIn(fragment: DealDiscountFragment, activity: MyAppCompatActivity) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            // Adds on top of the current content rather than replacing it, using the fragment
            // type's name as both tag and back-stack entry name.
            transaction.add(R.id.contentFragment, fragment, fragment.fragmentType.name)
            transaction.addToBackStack(fragment.fragmentType.name)
            // Does not throw if the activity has already saved its state, but the transaction may
            // then be lost when that state is restored.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the deal is read through BundleExtras.getOrderData; older versions use
            // the deprecated untyped getSerializable on the same key.
            deal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleExtras.getOrderData(it) as DiscountModel?
            } else {
                @Suppress("Deprecation")
                it.getSerializable("0xbabe") as DiscountModel?
            }
            dealId = it.getString("0xface")
            useDealModel = it.getBoolean("0xcaf", false)
            isFromMenu = it.getBoolean("0xalpha", false)
            finishOnComplete = it.getBoolean("0xbeta", false)
            showNavBar = it.getBoolean("0xgamma", false)
            refreshOnResume = it.getBoolean("0xtheta.", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, as the fragment manager attaches the
        // returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deal_discount, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Register the fragment to receive events
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregister the fragment when it is stopped
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty listener still makes the title clickable, so taps on it are consumed instead of
        // reaching views underneath.
        binding.titleLayout.setOnClickListener {}

        delayedProgressDialog = WorkerDialog(requireContext(), Worker(viewLifecycleOwner.lifecycle), true)
        delayedProgressDialog.setMessage(getString(R.string.loading_deals))
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed, and
        // it may build the strip more than once if loaded is reported again.
        ServicesModel.instance().inventoryLiveData.observe(viewLifecycleOwner) { isLoaded ->
            if (isLoaded) {
                delayedProgressDialog.dismissPermanently()
                // Three columns; tablets add extra spacing around each item
                val itemSpacing = Utilities.dpToPx(if (resources.getBoolean(R.bool.is_tablet)) 10 else 0)
                // Worked width: on a phone where widthPixels is 1080 and dpToPx(2) returns 6,
                // itemSpacing is 0 and images are decoded at 360 - 18 = 342 pixels wide, at a
                // height of 140dp.
                binding.strip.executeDealsData(
                    lifecycleOwner = viewLifecycleOwner,
                    listener = this,
                    pageKey = dealId,
                    deals = if(useDealModel) listOf(deal!!) else ServicesModel.instance().dealsAndDiscounts,
                    secondary = useDealModel,
                    secondaryProductRecyclerView = binding.recyclerView,
                    resizeOptions =ResizeOptions(
                        (resources.displayMetrics.widthPixels / 3) -
                                (Utilities.dpToPx(2) * 3) - (itemSpacing * 2),
                        Utilities.dpToPx(140)),
                    allowPurchase = isFromMenu,
                    onDealsLoaded = ::afterDealsDataLoaded,
                    checkDeal = showNavBar,
                    showBundles = finishOnComplete,
                    refreshRequired = refreshOnResume
                )
                // Rate observation starts only after the strip is set up, so exchange data never
                // arrives before the deals are shown.
                CurrencyRates.observeRates(this.viewLifecycleOwner,this::onCurrencyExchangeDataReceivedFromApi)
            } else {
                // When inventory is not yet loaded, the dialog is told to dismiss after 1000
                // instead of being closed at once.
                delayedProgressDialog.scheduleDismiss(1000)
            }
        }
        // Registered on every view creation; it is cleared only on the paths that leave through
        // handleBackNavigation.
        MyAppCompatActivity.fragmentCallback = FragmentCallback(this, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: EventManager.RefreshData) {
        // Only an Int payload of exactly 1 triggers a reload; any other payload is ignored.
        if (event.payload is Int && event.payload == 1){
            val strip = binding.strip
            // Does nothing if the strip has no worker yet.
            strip.worker?.executeInMainThread(DealRefreshTask(strip, null))
        }
    }

    override fun onBackPressed():Boolean {
        // A refresh event takes priority; otherwise the current deal's id is sent as an update of
        // type 1, which updateItem handles only when useDealModel is false.
        if(refreshOnResume) {
            EventManager.getInstance().refreshData(1)
        } else if (deal != null) {
            EventManager.getInstance().updateUIElement(deal!!.id!!, 1)
        }
        // The order matters: showNavBar wins over finishOnComplete, and a single-deal screen stays
        // open through loadDeals while its trigger is not met. The method returns false on every
        // path.
        if(showNavBar) {
            loadDeals(false)
        } else if(finishOnComplete) {
            MyAppCompatActivity.fragmentCallback = null
            handleBackNavigation()
        } else {
            if (useDealModel) {
                if (deal != null && !deal!!.isTriggerMet()) {
                    loadDeals(true)
                } else {
                    MyAppCompatActivity.fragmentCallback = null
                    handleBackNavigation()
                }
            } else {
                loadDeals(true)
            }
        }
        return false
    }

    fun loadDeals(isFromBackPressed:Boolean){
        // isFromBackPressed is passed into the CartRemoveCallback that the strip runs after its
        // login check.
        binding.strip.runAfterLoginCheck( CartRemoveCallback(isFromBackPressed,this) )
    }

    fun adjustBottomMargin(hideNavBar: Boolean) = afterDealsDataLoaded(hideNavBar)

    fun refreshDeal() {
        binding.strip.worker?.executeInMainThread(DealRefreshTask(binding.strip, null))
    }

    fun refresh() = refreshDeal()

    /**
     * Shutting down runs the same decision tree as a back press.
     */
    fun shutdown() {
        onBackPressed()
    }

    /**
     * Each call builds a new closure object and passes the response pair and its flag straight to
     * it.
     */
    private fun onCurrencyExchangeDataReceivedFromApi(responsePair: Pair<ExchangeResponse?, Boolean>) =
        DealDiscountFragmentInitOnInventoryAvailableClosure2(1, this, DealDiscountFragment::class.java, "onCurrencyExchangeDataReceivedFromApi", "", 0).invoke(responsePair)

    @Suppress("Deprecation")
    fun afterDealsDataLoaded(hideNavBar: Boolean) {
        // Example: with bottomMargin 0 and hideNavBar true, the margin grows by dpToPx(56). The
        // change is relative, so the new margin depends on earlier calls.
        val bottomNavHeight = Utilities.dpToPx(56) // Height of the bottom nav bar
        val params = binding.rootLayout.layoutParams as FrameLayout.LayoutParams
        // Only screens opened with showNavBar, a deal id or from the menu change the margin and
        // the nav bar; others keep their layout unchanged.
        if(showNavBar || CommonUtils.isNotNullOrEmpty(dealId) || isFromMenu) {
            if (hideNavBar) {
                params.bottomMargin += bottomNavHeight

                EventManager.getInstance().updateNavBar(true)
            } else {
                params.bottomMargin -= bottomNavHeight
                EventManager.getInstance().updateNavBar(false)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateItem(event: EventManager.UpdateUIElementEvent) {
        val upData = event.updatedData
        if (upData is Int) {
            // 0 reloads one item by id behind a blocking dialog; 1 runs a ViewActionThunk for that
            // id when the screen shows more than a single deal.
            when (upData) {
                0 -> {

                    val strip = binding.strip
                    val id = event.id
                    val worker = strip.worker
                    // The reload runs only when the strip has a worker and either a page key or a
                    // secondary layout.
                    if(worker !=null && (CommonUtils.isNotNullOrEmpty(strip.pageKey) || strip.isSecondaryLayout)) {
                        // The dialog is shown before the background task starts and is passed into
                        // ItemUpdateTask along with the worker.
                        val progressDialogs = WorkerDialog(strip.context, strip.worker, false)
                        progressDialogs.setMessage(strip.context.getString(R.string.loading))
                        progressDialogs.show()
                        worker.executeInBackground(
                            ItemUpdateTask(
                                strip,
                                id,
                                worker,
                                progressDialogs
                            )
                        )
                    }
                }
                1 -> {
                    if (!useDealModel) {
                        val strip = binding.strip
                        val id = event.id
                        val worker = strip.worker
                        worker?.executeInBackground(
                            ViewActionThunk(
                                0,
                                strip,
                                id
                            )
                        )
                    }
                }
            }
        }
    }
}
