/*
 * Builds the profile screen: it inflates the bound layout, fills it from the shared services model
 * and the user info, wires each row to a click listener class, and shows a horizontal list of
 * recent orders. Several LiveData sources drive sections while the view lives: inventory
 * availability, wallet data, campaign widget data, recent orders and notification state. A user
 * info event from EventBus refreshes the name and contact line, but only between onStart and
 * onStop. Visibility of the screen is published through a shared LiveData on the main activity,
 * set true on resume and false on pause and stop.
 */
package co.dorrotro.fragments

import actions.AddressesClickListener
import app.dealactions.DealClickDispatcher
import lists.LiveDataListAdapter as BaseRecyclerAdapter
import lists.ListViewHolder as BaseRecyclerViewHolder
import adapters.ContactClickListener
import listeners.IndexedClickListener
import adapters.InventoryObserver
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.DeactivateClickListener
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.api.Api
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.ProfileFragmentBinding
import co.dorrotro.libs.alertdialog.TextInputDialog
import co.dorrotro.pojos.RecentOrdersDto
import co.dorrotro.pojos.UserInfo
import co.dorrotro.ramzanactivity.RamzanProfileWidgetHandler
import co.dorrotro.ramzanactivity.WidgetApiRequestHandler
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.IDiffItem
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Utilities
import com.bumptech.glide.Glide
import com.leinardi.android.speeddial.SpeedDialActionItem
import dialogs.AlertDialogBuilder
import images.ImageUtils
import app.callbacks.ActionTriggerClickListener
import app.callbacks.ClickHandler2
import app.callbacks.DialogClickListener
import app.callbacks.EnvironmentToggleListener
import listeners.FaqClickListener
import app.callbacks.ViewActionClickListener
import app.callbacks.ViewActionListener
import app.ui.base.NavBarFragment
import notifications.NotificationDispatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.callbacks.CallbackWrapper
import java.util.concurrent.atomic.AtomicReference

/**
 * Profile tab of the navigation bar; most row actions are handed to separate listener classes that
 * receive this fragment and an index.
 */
class ProfileFragment : NavBarFragment(FragmentTypes.PROFILE, true, 3) {

    /**
     * Assigned in onCreateView, so every method that touches views must run after that call.
     */
    lateinit var binding: ProfileFragmentBinding

    var alertDialog: TextInputDialog? = null
    /**
     * Built lazily in showWallets the first time more than one wallet exists, then reused on later
     * calls instead of being rebuilt.
     */
    @JvmField var walletInfoDialog: AlertDialogBuilder? = null
    val refreshDelayMs = 1000

    override fun getLabel(): String = "Profile"

    /**
     * Besides the base tracking, asks for a refresh of active orders and runs setupSections again,
     * so its section setup can run more than once per view.
     */
    override fun trackScreen() {
        super.trackScreen()
        EventManager.getInstance().refreshActiveOrders()
        setupSections()
    }


    /**
     * Inflates without attaching to the container; the fragment manager attaches the returned
     * root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false)
        return binding.root
    }

    /**
     * Paired with onResume, so the shared flag is true only while this screen is resumed.
     */
    override fun onPause() {
        super.onPause()
        MainActivity.profileVisibleLiveData.value = false
    }

    /**
     * Indicators are refreshed on each resume, so new notifications or vouchers show when the user
     * comes back to the tab.
     */
    override fun onResume() {
        super.onResume()
        updateNotificationIndicators()
        MainActivity.profileVisibleLiveData.value = true
    }

    /**
     * Registering here and unregistering in onStop limits delivery of displayUserInfo to the time
     * the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Also clears the visibility flag, covering a stop that was not preceded by this fragment's
     * own onPause update.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        MainActivity.profileVisibleLiveData.value = false
    }

    /**
     * Delivered on the main thread because it writes to views; it is skipped when no user is
     * logged in, leaving the old text in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayUserInfo(event: EventManager.DisplayUserInfoEvent) {
        if (Utilities.isLoggedIn()) {
            updateUserInfo()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sm = servicesModel
        // When the services model has profile web entries, the promo background is made
        // transparent so the entries below it set the look.
        if(!sm.profileWebviews.isNullOrEmpty()){
            binding.promoLayout.background = context?.let { ContextCompat.getDrawable(it, R.color.transparent) }
        }

        sm.profileWebviews?.let {

            // Each entry is inserted at index 0, so the rows end up in reverse order: with three
            // entries, the one at position 0 is at the bottom.
            it.forEachIndexed { pos, webView ->
                binding.webViewsLayouts.visibility = View.VISIBLE

                val v = View.inflate(context, R.layout.webview_view, null)
                val rl: RelativeLayout = v.findViewById<RelativeLayout>(R.id.layout)

                // Only the entry at position 0 gets the rounded promo background, which after the
                // reverse insertion is the lowest row.
                if (pos == 0){
                    rl.background = context?.let { ContextCompat.getDrawable(it, R.drawable.top_cards_rounded_corners_bg_promo) }
                }
                val tv: TextView = v.findViewById<TextView>(R.id.cell_title)
                val iv: ImageView = v.findViewById<ImageView>(R.id.image)
                tv.text = webView.title
                iv.setImageURI(ImageUtils.toUri(webView.iconUrl))
                binding.webViewsLayouts.addView(v, 0)

                v.setOnClickListener(WebViewClickListener(this, webView))
            }
        }
        // The handler loads into the campaign card first; the observer below then shows or hides
        // it as request data arrives.
        ramzanWidgetHandler = RamzanProfileWidgetHandler().also { it.load(binding.campaignWidget.rootCardView) }

        // Tied to the view lifecycle owner, so updates stop when the view is destroyed. A missing
        // response or a response with null data hides the widget; otherwise the data is loaded and
        // shown.
        WidgetApiRequestHandler.getMutableRequestData().observe(
            this.viewLifecycleOwner,
            FunctionObserver({ data: co.dorrotro.ramzanactivity.UserCampaignResponse? ->

                if (data?.data == null) {
                    ramzanWidgetHandler?.showHide(false)
                } else {
                    ramzanWidgetHandler?.loadAndShowDataOnWidget(data, true)
                }
            }))



        binding.orderHistory.setOnClickListener(ClickHandler2(this, 2))

        binding.language.setOnClickListener(ActionTriggerClickListener(this, 3))

        binding.contact.setOnClickListener(DealClickDispatcher(this, 2))

        // A true value shows favorites and addresses and makes the wallet fully opaque; false
        // hides both rows and dims the wallet to half opacity. The value must not be null, since
        // it is force-unwrapped.
        sm.inventoryLiveData.observe(viewLifecycleOwner, FunctionObserver { available: Boolean? ->
            if (available!!) {
                binding.walletLayout.alpha = 1F
                binding.favoriteLayout.visibility = View.VISIBLE
                binding.addressesLayout.visibility = View.VISIBLE
            } else {
                binding.walletLayout.alpha = 0.5F
                binding.favoriteLayout.visibility = View.GONE
                binding.addressesLayout.visibility = View.GONE
            }
        })

        // The FAQ row is shown only when a non-blank FAQ URL exists and the ignore_faq resource
        // flag is false.
        if (sm.faqUrl != null && !sm.faqUrl!!.isBlank() && !resources.getBoolean(R.bool.ignore_faq)) {
            binding.faqCell.visibility = View.VISIBLE
            binding.faqCell.setOnClickListener(FaqClickListener(this, 1))
        } else {
            binding.faqCell.visibility = View.GONE
        }

        // Without a non-blank support number, the contact row stays visible but gets no click
        // listener here.
        if (sm.supportPhoneNumber != null && !sm.supportPhoneNumber!!.isBlank()) {
            binding.contactUsLayout.setOnClickListener(ContactClickListener(this, 1))
        }

        // shared with the privacy and terms click listeners
        val privacyUrl = AtomicReference<String?>(sm.privacyUrl)

        // A null or blank URL from the services model falls back to the string resource.
        if (privacyUrl.get() == null || privacyUrl.get()!!.isBlank()) {
            privacyUrl.set(getString(R.string.privacy_url))
        }

        // If the fallback resource is also blank, the privacy row is hidden; the terms row is then
        // left without a listener.
        if (!privacyUrl.get()!!.isBlank()) {
            // Each listener gets its own holder filled with the URL as it is now, so both the
            // privacy and terms rows open the same address.
            binding.privacyCell.setOnClickListener(LinkClickListener(kotlin.jvm.internal.Ref.ObjectRef<String?>().apply { element = privacyUrl.get() }, this))
            binding.termsCell.setOnClickListener(ClickActionListener(0, kotlin.jvm.internal.Ref.ObjectRef<String?>().apply { element = privacyUrl.get() }, this))
        } else {
            binding.privacyCell.visibility = View.GONE
        }



        binding.deactivate.setOnClickListener(DeactivateClickListener(this, 1))
        binding.deleteAccount.setOnClickListener(DeleteAccountClickListener(this, 0))

        // The payments row is shown only when credit cards are enabled in the services model.
        if (sm.creditCardsEnabled) {
            binding.paymentsLayout.setOnClickListener(IndexedClickListener(this, 2))
        } else {
            binding.paymentsLayout.visibility = View.GONE
        }
        binding.settingsLayout.setOnClickListener(DialogClickListener(this, 1))

        binding.addressesLayout.setOnClickListener(AddressesClickListener(this, 2))

        binding.notificationHistoryView.setOnClickListener(NotificationOrWonPromoClickListener(this, 0))
        // The only row that starts its activity inline rather than through a listener class.
        binding.voucherHistoryView.setOnClickListener { startActivity(android.content.Intent(context, co.dorrotro.activities.VoucherHistoryActivity::class.java)) }

        binding.accountInfoLayout.setOnClickListener(SwitchedClickListener(this, 1))

        binding.favoriteLayout.setOnClickListener(ViewActionClickListener(this, 3))

        // Runs after the click wiring above, then fills the name and contact line from the current
        // user info.
        setupSections()

        updateUserInfo()

        // Profile data is requested on each view creation; the response goes to the observer
        // created with this fragment.
        Api.getInstance().getProfile(requireActivity() as MyAppCompatActivity, DefaultNetworkObserver(this, 1))

        EventManager.getInstance().updateNavBar(true)

        // Notification state changes are observed for the view's lifetime through a dedicated
        // observer bound to this fragment.
        NotificationDispatcher.getInstance(requireContext().applicationContext).observe(viewLifecycleOwner, NotificationStateObserver(this))
    }

    /**
     * Each section is switched on or off by a boolean resource; a hidden section gets no listener
     * and no observer.
     */
    fun setupSections() {
        val sm = servicesModel
        if (resources.getBoolean(R.bool.show_wallet)) {
            // Wallets are drawn only when the services model reports wallet data as available; a
            // false value leaves the layout unchanged.
            sm.walletsDataAvailableLiveData.observe(viewLifecycleOwner, FunctionObserver { getIt: Boolean ->  if (getIt) showWallets() })
        } else {
            binding.walletLayout.visibility = View.GONE
        }
        if (resources.getBoolean(R.bool.is_app_shareable)) {
            binding.shareAppLayout.setOnClickListener(EnvironmentToggleListener(this, 1))
        } else {
            binding.shareAppLayout.visibility = View.GONE
        }
        if (resources.getBoolean(R.bool.show_profile_promo)) {
            binding.promoLayout.setOnClickListener(InventoryObserver(this, 1))
        } else {
            binding.promoLayout.visibility = View.GONE
        }
        if (resources.getBoolean(R.bool.show_profile_recent_orders)) {
            // The adapter reads the same LiveData the observer below watches, so the list and the
            // section visibility follow one source.
            binding.ordersRecyclerView.adapter = RecentOrdersAdapter(this, viewModel.recentOrdersLiveData)
            binding.ordersRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // The initial visibility comes from the current value: an empty or null list hides the
            // orders section until the observer updates it.
            binding.orders.visibility = if (!viewModel.recentOrdersLiveData.value.isNullOrEmpty()) View.VISIBLE else View.GONE

            viewModel.recentOrdersLiveData.observe(viewLifecycleOwner, ProfileOrdersObserver(this))
        } else {
            binding.orders.visibility = View.GONE
        }
        // Speed dial items are added only when isUnavailable returns false.
        if (!isUnavailable()) {
            binding.speedDial.setOnActionSelectedListener(CallbackWrapper(this))
            binding.speedDial.show()
            binding.speedDial.mainFab.contentDescription = getString(R.string.profile_contact_us)
            // The help item is added only when the chat service reports it is initialized; the new
            // ticket and tickets items below are always added.
            if (sm.freshChatInitialized) {
                val b = SpeedDialActionItem.Builder(R.id.help, R.drawable.freshdesk_phone)
                b.setLabel(R.string.contact_history_label)
                styleSpeedDialItem(b)
                binding.speedDial.addActionItem(b.create())
            }
            run {
                val b = SpeedDialActionItem.Builder(R.id.newTicket, R.drawable.freshdesk_new_ticket)
                b.setLabel(R.string.new_ticket)
                styleSpeedDialItem(b)
                binding.speedDial.addActionItem(b.create())
            }

            run {
                val b = SpeedDialActionItem.Builder(R.id.contactHistory, R.drawable.tickets_icon)
                b.setLabel(R.string.tickets_label)
                styleSpeedDialItem(b)
                binding.speedDial.addActionItem(b.create())
            }
        }
    }

    /**
     * An authProvider equal to "phone", in any case, for example "PHONE", shows the phone number;
     * any other value shows the email.
     */
    fun updateUserInfo() {
        binding.textViewName.text = UserInfo.name
        val abt = if (UserInfo.authProvider.equals("phone", true)) UserInfo.phone else UserInfo.email

        binding.textViewEmail.text = abt
    }

    /**
     * Gives every speed dial item the same look: black label background, white label text, red
     * button and white icon tint.
     */
    fun styleSpeedDialItem(b: SpeedDialActionItem.Builder) {
        b.setLabelBackgroundColor(ContextCompat.getColor(getActivity() as MainActivity, R.color.black))
        b.setLabelColor(android.graphics.Color.WHITE)
        b.setFabSize(0)
        b.setFabBackgroundColor(ContextCompat.getColor(activity as MainActivity, R.color.red))
        val color = android.graphics.Color.WHITE

        b.setFabImageTintColor(color)
    }

    /**
     * An empty wallet list hides the wallet layout. Otherwise each non-null wallet fills the
     * primary or the secondary slot; when several non-primary wallets exist, the last one written
     * wins the secondary slot.
     */
    fun showWallets() {
        val pm = servicesModel

        if (pm.userWallets.isEmpty()) {
            binding.walletLayout.visibility = View.GONE
        } else {

            for (wa in pm.userWallets) {



                if(wa != null){
                    // The label is the currency code, the localized word for wallet, and a colon
                    // with a trailing space.
                    val walletType = "${wa.currencyIso} ${getString(R.string.wallet)}: "
                    var amountStr : CharSequence = wa.formatAmount(requireContext())
                    val curr = wa.formatCurrencySymbol()

                    if(curr != null){
                        // The currency symbol is made bold inside the formatted amount. For an
                        // amount "$12.50" with symbol "$", idx is 0 and the span covers 0 to 1; a
                        // symbol that is not found leaves the text plain.
                        val idx = amountStr.indexOf(curr)
                        if(idx > -1){
                            val ssb =  SpannableStringBuilder(amountStr)
                            ssb.setSpan(StyleSpan(Typeface.BOLD), idx, idx + curr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            amountStr = SpannableString(ssb)
                        }
                    }

                    if(wa.isPrimaryWallet){
                        binding.primaryWalletLabelTv.text = walletType
                        binding.primaryWalletAmountTv.text = amountStr
                        binding.primaryWalletView.visibility = View.VISIBLE
                    } else {
                        binding.seconaryWalletLabelTv.text = walletType
                        binding.secondaryWalletAmountTv.text = amountStr
                        binding.secondaryWalletView.visibility = View.VISIBLE
                    }
                }

            }

            // The info icon appears only with two or more wallets in the list; it then opens the
            // dialog through its listener class.
            if(pm.userWallets.size > 1){
                if(walletInfoDialog == null){
                    val dialog = AlertDialogBuilder(requireContext(), 6, false)
                    dialog.setTitle(getString(R.string.webpay_initial_info_title))
                    dialog.setBody(getString(R.string.webpay_init_body))
                    dialog.setButtonLabel(getString(R.string.got_it))
                    walletInfoDialog = dialog
                }
                binding.walletInfoIcon.setOnClickListener(ViewActionListener(this, 2))
                binding.walletInfoIcon.visibility = View.VISIBLE
            } else {
                binding.walletInfoIcon.visibility = View.GONE
            }

            // The layout is shown only after the slots are filled, so it never appears with stale
            // wallet text.
            binding.walletLayout.visibility = View.VISIBLE
        }
    }

    /**
     * New notifications are reported through a callback, while new vouchers are read directly; the
     * callback's value must not be null.
     */
    fun updateNotificationIndicators() {
        val mainNewMessagesIndicator: ImageView = binding.newNotificationsArrivedImv
        val dispatcher = NotificationDispatcher.getInstance(requireContext().applicationContext)
        dispatcher.hasNewNotifications { newNotificationsExist -> mainNewMessagesIndicator.visibility = if (newNotificationsExist!!) View.VISIBLE else View.GONE }

        val hasNewVouchers = dispatcher.hasNewVouchers()
        binding.newVouchersArrivedImv.visibility = if (hasNewVouchers) View.VISIBLE else View.GONE

    }

    /**
     * Set in onViewCreated and used by the campaign data observer; null before that, which turns
     * the observer calls into no-ops.
     */
    var ramzanWidgetHandler : RamzanProfileWidgetHandler? = null

    /**
     * Feeds the base list adapter from the recent orders LiveData, observed under the given
     * lifecycle owner.
     */
    class RecentOrdersAdapter(
        owner: LifecycleOwner,
        data: LiveData<List<RecentOrdersDto>>
    ) : BaseRecyclerAdapter<RecentOrdersDto>(owner, data) {
        override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder<RecentOrdersDto> {
            return RecentOrderViewHolder(parent)
        }

        /**
         * Binds one order card; the views are looked up once when the holder is created and reused
         * for each bound item.
         */
        class RecentOrderViewHolder(parent: ViewGroup) :
            BaseRecyclerViewHolder<RecentOrdersDto>(parent, R.layout.order_card_item) {

            val vehicleImage: ImageView = itemView.findViewById(R.id.image)
            val statusText: TextView = itemView.findViewById(R.id.statusLabel)
            val detailsText: TextView = itemView.findViewById(R.id.details)
            val etaText: TextView = itemView.findViewById(R.id.etaText)
            val storeNameText: TextView = itemView.findViewById(R.id.storeName)
            val createdOnText: TextView = itemView.findViewById(R.id.createdOnLabel)

            /**
             * The item is cast to RecentOrdersDto, so the list must hold only that type.
             */
            override fun bind(item: IDiffItem) {

                item as RecentOrdersDto

                // Active orders load their vehicle image with Glide, falling back to the
                // placeholder while loading and on error.
                if (item.isActive()) {
                    Glide.with(vehicleImage)
                        .load(item.vehicleImageUrl)
                        .placeholder(R.drawable.no_image_placeholder)
                        .error(R.drawable.no_image_placeholder)
                        .into(vehicleImage)
                } else {
                    // For inactive orders, a cancelled or unfinished order shows the warning icon
                    // and only a finished, uncancelled order shows the done icon.
                    vehicleImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            if (item.isCancelled() || !item.isDone()) R.drawable.warning else R.drawable.done_icon
                        )
                    )
                }

                // In single store mode the store is named by the order's address name, otherwise
                // by its merchant name.
                val storeName =
                    if (servicesModel.singleStore) item.addressName else item.merchantName
                storeNameText.text = storeName

                etaText.text = item.getEta()

                // getStatus returns a string resource id, resolved here against the card's
                // context.
                val statusLabel = context.getString(item.getStatus())
                statusText.text = statusLabel
                statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (item.isCancelled()) {
                            R.color.red
                        } else {
                            R.color.colorPrimary
                        }
                    )
                )

                createdOnText.text = item.createdOnLabel

                // In single store mode the details read as the item count and label, followed by
                // the formatted subtotal only when a currency code is present, for example "3
                // <items label> <subtotal>". Decimals are hidden only when currencyHideDecimals is
                // exactly true. Otherwise the details show the address name.
                val details =
                    if (servicesModel.singleStore) "${item.numberOfItems} ${context.getString(R.string.items_in_order_detail)}${
                        (if (item.currencyIso != null) " ${
                            Utilities.getCurrencyFormat(
                                context,
                                item.currencyIso!!,
                                item.currencyHideDecimals == true,
                                false
                            ).format(item.subtotal)
                        }" else "")
                    }" else item.addressName

                detailsText.text = details

            }

            /**
             * Opens the order details screen for the clicked order's uid.
             */
            override fun onItemClick(item: IDiffItem) {
                item as RecentOrdersDto
                ViewRouter.getInstance().openOrderDetails(context, item.orderUid)
            }
        }
    }

}
