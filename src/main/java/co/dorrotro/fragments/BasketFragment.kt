/*
 * Shows the active service's cart from the shared ServicesModel and reacts to cart events from the
 * app's event bus while started. onViewCreated wires two adapters (the cart and the items to be
 * updated), the header's touch handler, the exchange-rate observer and the checkout bar. It then
 * refreshes and starts background work on a Worker tied to the view's lifecycle. Atomic flags let
 * only one refresh, deal removal or cart action start at a time, and resumedActions holds work
 * that must wait for the resumed state.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import app.callbacks.ClickHandler
import app.sysabex.FragmentCallback
import app.sysabex.ViewActionThunk
import app.sysabex.WorkerDialog
import app.ui.adapters.BasketAdapter
import app.ui.base.NavBarFragment
import bus.AppEventBus
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.BannerClickAction
import app.callbacks.SwitchFunction1
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.BasketFragmentBinding
import co.dorrotro.libs.MultipleWalletEntryDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.cancerawarness.BreastCancerAwarnessProductsDialog
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Utilities
import co.dorrotro.utils.Worker
import currency.CurrencyRates
import java.text.NumberFormat
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The basket of the active store: its items, the basket-value deal, recommendations and the way to checkout. */
class BasketFragment : NavBarFragment(FragmentTypes.BASKET) {

    lateinit var binding: BasketFragmentBinding
    /**
     * Created per view in onViewCreated and bound to the view's lifecycle; it is null before that,
     * hence the null-safe calls.
     */
    @JvmField var worker: Worker? = null
    var currencyFormat: NumberFormat? = null
    var basketValueText: TextView? = null
    var alertDialog: ServicesAlertDialog? = null
    var breastCancerDialog: BreastCancerAwarnessProductsDialog? = null
    /** Set when the basket itself changed the cart, so that the next refresh doesn't warn about the deal again. */
    var pendingTag: Any? = null
    var isBasketLocked = false
    @JvmField var isExpanded = false
    /**
     * Monitor for reads of the cart through CartHelper.
     */
    @JvmField val cartLock = Any()
    @JvmField val cartHelper = CartHelper()
    /**
     * refreshBasket starts an update only when it turns this flag from false to true; a refresh
     * requested while it is true is dropped, not queued.
     */
    @JvmField val updateInProgress = AtomicBoolean(false)
    /**
     * inProgress, actionInProgress and dealRemovalInProgress each gate one event path: the first
     * caller sets the flag through getAndSet, and later events return at once until the flag is
     * cleared.
     */
    @JvmField val inProgress = AtomicBoolean(false)
    @JvmField val actionInProgress = AtomicBoolean(false)
    @JvmField val dealRemovalInProgress = AtomicBoolean(false)
    /**
     * Filled by runWhenResumed while the fragment is not resumed, and emptied in onResume.
     */
    private val resumedActions = ArrayList<Runnable>()

    /** The cart is the model's. */
    val cartManager: ServicesModel get() = servicesModel
    /**
     * Returns the same servicesModel as cartManager.
     */
    val checkout: ServicesModel get() = servicesModel
    /**
     * Renames the property's getter for Java, because its default name getActiveService would
     * clash with the function below.
     */
    @get:JvmName("activeServiceProperty")
    val activeService: ServiceObject get() = getActiveService()

    fun getActiveService(): ServiceObject = servicesModel.activeService

    override fun getLabel(): String = "Basket"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.basket_fragment, container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isOpened = true
        worker = Worker(viewLifecycleOwner.lifecycle)
        currencyFormat = Utilities.getCurrencyFormatter(requireContext(), getActiveService().currency)
        basketValueText = binding.textView
        binding.basket.listAdapter = BasketAdapter(requireContext(), servicesModel.cart)
        binding.basketToBeUpdated.listAdapter = BasketAdapter(requireContext(), servicesModel.cartToBeUpdated)
        binding.headerView.setOnTouchListener(BasketFragmentHolder(this, requireActivity()))
        binding.suggestButton.setOnClickListener(ClickHandler(this, 1))
        binding.title.setOnClickListener(DialogClickListener(this, 0))
        binding.bottomBar.setOnClickListener { startCheckout() }
        val onExchangeRate = BasketFragmentOnViewCreatedClosure5(1, this, BasketFragment::class.java, "onExchangeRate",
            "onExchangeRate(Lkotlin/Pair;)V", 0)
        // Observed with the view's lifecycle owner, so rate updates stop once the view is
        // destroyed.
        CurrencyRates.rateData.observe(viewLifecycleOwner) { onExchangeRate.invoke(it) }
        worker?.let { it.executeInBackground(BannerClickAction(1, this, it)) }
        // Shows the current cart first, then queues the reorder work in the background.
        refreshBasket()
        worker?.executeInBackground(CartReorderAction(this, WorkerDialog(requireContext(), worker, false), FragmentUpdateAction(this, 0), 0))
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so the @Subscribe handlers, which all run on
        // the main thread, run only while the fragment is started.
        AppEventBus.bus().register(this)
    }

    override fun onStop() {
        AppEventBus.bus().unregister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Copies and clears the list before running it, so an action that queues another one adds
        // to the emptied list, not to the one being iterated.
        val actions = ArrayList(resumedActions)
        resumedActions.clear()
        actions.forEach { it.run() }
    }

    override fun onDestroyView() {
        isOpened = false
        super.onDestroyView()
    }

    /** Shows the basket as the model holds it now (once at a time). */
    fun refreshBasket() {
        // binding is lateinit and set in onCreateView; without a view there is nothing to refresh.
        if (!isAdded || view == null) return
        if (updateInProgress.compareAndSet(false, true)) {
            FragmentUpdateAction(this, 0).invoke()
        }
    }

    /** Runs [action] now if the screen is resumed, else when it is. */
    fun runWhenResumed(action: Runnable) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) action.run() else resumedActions.add(action)
    }

    fun setHeaderVisible(visible: Boolean) {
        binding.cardsInBasketBannerTv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBasketValueVisible(visible: Boolean) {
        binding.bellIconImv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The basket-value deal line: what the basket unlocks or still needs. */
    fun updateBasketValueView(hasDeal: Boolean, triggered: Boolean) {
        val deal = servicesModel.basketValueDeal
        val w = worker
        // Hides the deal line when the deal flag is off, the model has no deal, or there is no
        // worker; for example, hasDeal true with a null basketValueDeal still hides it.
        if (!hasDeal || deal == null || w == null) {
            binding.layoutBasketValue.visibility = View.GONE
            return
        }
        val span = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        // The background action receives an AtomicReference that starts as null, together with the
        // primary-colour span.
        w.executeInBackground(BasketDealAction(this, w, triggered, AtomicReference<CharSequence?>(null), deal, span))
    }

    /** Opens the basket-value deal, to add it to the basket or change its products; before the basket reaches its value
     *  ([isFirstBasket], the "add more to unlock" line) only to see them (the dialog is read-only). */
    fun applyBasketValueDeal(isFirstBasket: Boolean, hasLastBasketAvailableDiscount: Boolean) {
        // Returns without opening a dialog when the model has no basket-value deal.
        val deal = servicesModel.basketValueDeal ?: return
        val presenter = WorkerDialog(requireContext(), worker, false)
        ShowDealDiscountAction(presenter, deal, this, isFirstBasket, hasLastBasketAvailableDiscount).invoke()
    }

    /** Takes the basket-value deal out of the cart (once at a time). */
    fun removeBasketValueDealFromCart(event: EventManager.RemoveDealFromCart) {
        // getAndSet returns the old value, so only the first event after the flag was clear goes
        // on.
        if (!actionInProgress.getAndSet(true)) {
            SwitchedFunction0(this, event, 1).invoke()
        }
    }

    fun showRecommendations2() {
        binding.recommendationsView.visibility = View.VISIBLE
    }

    fun expand() {
        isExpanded = true
        binding.basketProducts.visibility = View.VISIBLE
    }

    fun collapse() {
        isExpanded = false
        binding.basketProducts.visibility = View.GONE
    }

    private fun startCheckout() {
        val wallets = servicesModel.userWallets
        // A null or empty wallet list goes straight to checkout; otherwise the user picks a wallet
        // first.
        if (wallets.isNullOrEmpty()) {
            ViewRouter.getInstance().startCheckout(activity as MainActivity?, getActiveService())
        } else {
            MultipleWalletEntryDialog(requireContext(), wallets) { FragmentCallback(this, 1).invoke(it) }.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCart(event: EventManager.UpdateCartEvent) {
        refreshBasket()
        // Refreshes on the main thread, then runs the deferred work on the worker.
        worker?.executeInBackground { DeferredActionFunction(this, 0).invoke() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveDealFromCart(event: EventManager.RemoveDealFromCart) {
        removeBasketValueDealFromCart(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveDealFromCartAndUpdateIt(event: EventManager.RemoveDealFromCartAndUpdateIt) {
        // Comparing with true treats a null dealWrapper as not activated, which takes the else
        // branch.
        if (event.dealWrapper?.isActivatedDealObject == true) {
            if (!dealRemovalInProgress.getAndSet(true)) {
                worker?.executeInBackground {
                    RemoveDealFromCartAction(event, this).invoke()
                    ResetFlagAction(this, 0).invoke()
                }
            }
        } else if (!inProgress.getAndSet(true)) {
            ViewActionThunk(1, this, event).invoke()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallBackEvent(event: EventManager.CallBackEvent) {
        SwitchFunction1(1, this, event).invoke(true)
    }

    /** Questions about what the cart holds. */
    inner class CartHelper {
        /** Whether one of the breast-cancer donation items is already in the cart. */
        fun hasBreastCancerItemInTheCart(): Boolean = synchronized(cartLock) {
            // Compares the id of every cart item with every donation item; a cart of 3 items and 2
            // donation items takes at most 6 comparisons.
            servicesModel.cart.any { item -> servicesModel.donationsItems.any { it.id == item.id } }
        }
    }

    companion object {
        /** The deal of the basket value was announced: not again until it's lost. */
        @JvmField var showBasketValueWarning = false
        @JvmField var isOpened = false
    }
}
