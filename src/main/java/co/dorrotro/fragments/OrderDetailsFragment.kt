/*
 * Shows one purchase order. create sets the order, and onViewCreated asks for it again by uid;
 * OrderRequestHandler sets order when the answer arrives. Each refresh rebuilds the item list with
 * priced total rows, sets the status steps from STATUS_STEPS, and requests the worker location.
 * LocationCallback handles that answer, then showDriver reads workerLocation. The map is a child
 * fragment and draws only once both the map and a location exist. voiceNoteBytes, callIcon,
 * workerLocation and the media player are fields that the separate listener and handler classes
 * share.
 */
package co.dorrotro.fragments

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.home.MessageDialog
import app.ui.base.NavBarFragment
import co.dorrotro.DispatchingMainAction
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.analytics.LocationCallback
import co.dorrotro.api.LegacyMarket
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.OrderDetailsFragmentBinding
import co.dorrotro.pojos.AuthenticatePayerRequestBody
import co.dorrotro.pojos.ResponseBean
import co.dorrotro.pojos.services.WorkerLocationBean
import co.dorrotro.pojos.services.PurchaseOrderObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.BasketItem
import co.dorrotro.utils.Utilities
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.leinardi.android.speeddial.SpeedDialActionItem
import java.io.File
import network.ApiRequest
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/** One order: its status, store, map with the driver, voice note, payment and support actions. */
class OrderDetailsFragment : NavBarFragment(FragmentTypes.ORDER_DETAILS) {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: OrderDetailsFragmentBinding
    private var currentOrder: PurchaseOrderObject? = null
    /** The order shown; set by [OrderRequestHandler] when it's loaded again. */
    var order: PurchaseOrderObject
        /**
         * The getter uses !!, so reading order before create or OrderRequestHandler has set it
         * throws. orderUid is the null-safe way to read the uid. The JvmName annotations keep the
         * generated accessors from clashing with the explicit getOrder() below.
         */
        @JvmName("orderValue") get() = currentOrder!!
        @JvmName("setOrderValue") set(value) { currentOrder = value }
    val orderUid: String?
        @JvmName("orderUidValue") get() = currentOrder?.uid
    /** The store of the order. */
    @JvmField val service = MutableLiveData<ServiceObject?>()
    /**
     * Set to true only by bindOrderDetails, before the views are filled.
     */
    @JvmField var detailsLoaded = false
    @JvmField var isNewOrder = false
    @JvmField var isMapExpanded = false
    /**
     * Loaded only when the driver has a phone number; setupSpeedDial adds the call-driver action
     * only while this is non-null.
     */
    @JvmField var callIcon: Drawable? = null
    @JvmField var workerLocation: WorkerLocationBean? = null
    /**
     * toggleVoiceNote does nothing while this is null.
     */
    @JvmField var voiceNoteBytes: ByteArray? = null
    /**
     * A non-null player is what toggleVoiceNote treats as "playing".
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Null until getMapAsync answers; until then updateMapMarkers returns early.
     */
    private var map: GoogleMap? = null
    lateinit var mapFragment: SupportMapFragment

    fun getOrder(): PurchaseOrderObject = order

    fun getOrderUid(): String? = orderUid

    /**
     * Throws if the map isn't ready yet.
     */
    fun getMapWrapper(): GoogleMap = map!!

    override fun getLabel(): String = "Order Details"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_details_fragment, container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the order's store isn't in the services model.
        service.value = servicesModel.findProviderByName(order.serviceSlug)
        mapFragment = SupportMapFragment.newInstance()
        // Commits even if the activity state was already saved, accepting that this transaction
        // may be lost when the state is restored.
        childFragmentManager.beginTransaction().replace(R.id.mapView, mapFragment).commitAllowingStateLoss()
        // Drawing right away covers the case where workerLocation arrived before the map was
        // ready.
        mapFragment.getMapAsync { googleMap -> map = googleMap; updateMapMarkers() }
        binding.mapView.setOnClickListener(MapExpandClickListener(this))
        binding.closeButton.setOnClickListener { collapseMap() }
        binding.layoutDirections.setOnClickListener(FragmentClickHandler(this, 1))
        binding.cancelOrderButton.setOnClickListener(SwitchedClickListener(this, 0))
        binding.payNowButton.setOnClickListener(PaymentActionListener(this, 0))
        binding.repeatOrder.setOnClickListener { DispatchingMainAction(this, 1).invoke() }
        binding.iconVoiceNote.setOnClickListener { toggleVoiceNote() }
        binding.speedDial.setOnActionSelectedListener(SupportActionListener(this))
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        setupSpeedDial()
        // Nothing above binds the order's own views; they wait for the answer to this request.
        fetchOrder(orderUid)
    }

    override fun onDestroyView() {
        // The player is released before the view goes, so playback does not continue on a screen
        // that is gone.
        releaseMedia()
        super.onDestroyView()
    }

    /** Loads the order again; [OrderRequestHandler] shows it. */
    fun fetchOrder(uid: String?) {
        // With a null uid no request is sent, and the screen keeps what it already shows.
        uid ?: return
        ApiRequest<PurchaseOrderObject>().apply {
            owner = this@OrderDetailsFragment
            setPath("getOrderDetails/$uid")
            onSuccess = OrderRequestHandler(this@OrderDetailsFragment)
            responseClass = PurchaseOrderObject::class.java
            execute(0)
        }
    }

    /** The first showing of the order. */
    fun bindOrderDetails() {
        detailsLoaded = true
        refreshOrderViews()
        loadVoiceNote()
    }

    fun refreshOrderViews() {
        // Network answers can arrive after the view is gone or before an order is set; the method
        // returns in both cases.
        if (!isAdded || view == null) return
        val current = currentOrder ?: return
        binding.title.text = current.storeName ?: current.providerName
        binding.serialNumberText.text = current.orderUid ?: current.uid
        // The adapter is replaced on every refresh, with the priced total rows appended after the
        // order's lines.
        binding.recyclerView.adapter = app.ui.adapters.ProductAdapter(requireContext(), current.items + totalRows(current))
        bindStatus(current)
        // The worker location is asked for again on every refresh.
        requestWorkerLocation()
    }

    /** The status rows the order has reached, its minutes to arrive, how it is paid, and whether it can still be cancelled. */
    private fun bindStatus(order: PurchaseOrderObject) {
        // With no status, the method returns before any of the rows below, including the payment
        // texts, are set.
        val status = order.status ?: return
        // The step is the index of the set that holds the status. For example, "READY" is in the
        // second set, which gives 1. A status in no set gives -1, which hides the confirmed,
        // pickup and deliver rows, the ETA and the cancel button.
        val step = STATUS_STEPS.indexOfFirst { status in it }
        // Any status ending in "CANCELED" counts as cancelled, whatever its prefix.
        val cancelled = status.endsWith("CANCELED")
        fun show(view: View, shown: Boolean) { view.visibility = if (shown) View.VISIBLE else View.GONE }
        binding.newOrderText.setText(R.string.placed)
        binding.newOrderDate.text = order.createdOn?.let { DateTimeFormat.forPattern("dd MMM yyyy, HH:mm").print(it) }
        show(binding.confirmedLayout, step >= 1)
        binding.confirmedText.setText(R.string.status_confirmed)
        show(binding.pickupLayout, step >= 2)
        binding.pickupText.setText(R.string.order_status_on_the_way_delivery)
        show(binding.deliverLayout, step >= 3)
        binding.deliverText.setText(R.string.order_status_delivered)
        show(binding.returnLayout, status.startsWith("RETURN"))
        binding.returnText.setText(R.string.order_status_on_the_way_pickup)
        show(binding.cancelLayout, cancelled)
        binding.cancelText.setText(R.string.order_status_canceled)
        show(binding.cancelReasonLayout, cancelled && !order.cancelationReason.isNullOrEmpty())
        binding.cancelReasonText.text = order.cancelationReason
        // The ETA shows for the placed, confirmed and on-its-way steps, and not once the order is
        // delivered.
        show(binding.etaLayout, step in 0..2 && !cancelled)
        // A missing ETA shows as 0 minutes.
        binding.eta.text = getString(R.string.order_eta_minutes, order.etaMins ?: 0L)
        // Cancelling is offered only while the order is still in the placed step.
        show(binding.cancelOrderButton, step == 0 && !cancelled)
        show(binding.layoutAddVoiceNote, order.voiceNote != null)
        // Pay now shows when any one of three holds. For example, at step 0 with no checkout URL
        // and no stored flag for this uid, it stays hidden.
        show(binding.payNowButton, app.home.PreferenceStore.getBooleanPreferenceOr(order.uid, false) || (order.paymentVerificationStep ?: 0) > 0 || !order.orderCheckoutUrl.isNullOrEmpty()) // what PaymentActionListener pays
        // "cash" shows the localized word; any other option shows its raw uid.
        binding.paymentTitle.text = if (order.paymentOptionUid == "cash") getString(R.string.cash) else order.paymentOptionUid
        // A missing total is formatted as 0.0.
        binding.paymentSubTitle.text = Utilities.getCurrencyFormatter(requireContext(), order.currency).format(order.totalPrice ?: 0.0)
    }

    /** The order's totals as the server priced them, listed under its lines. */
    private fun totalRows(order: PurchaseOrderObject): List<BasketItem> {
        val format = Utilities.getCurrencyFormatter(requireContext(), order.currency)
        // Each pair is a label and an amount, and pairs with a null amount are dropped. A discount
        // of 5.0 is shown as -5.0; a zero or negative discount, or a zero tip, gives null and so
        // no row. Subtotal, delivery and total are kept whenever they are non-null, including 0.
        return listOf(R.string.order_subtotal to order.subtotalPrice, R.string.order_delivery to order.deliveryPrice,
            R.string.order_discount to order.discount?.takeIf { it > 0 }?.unaryMinus(), R.string.order_tip to order.tip?.takeIf { it > 0 },
            R.string.order_total to order.totalPrice)
            .filter { it.second != null }.map { BasketItem(0, getString(it.first), format.format(it.second)) }
    }

    /** The driver's place on the map, asked again on every order refresh. */
    fun updateMapMarkers() {
        val googleMap = map ?: return
        val location = workerLocation ?: return
        // Clearing first leaves a single driver marker.
        googleMap.clear()
        val position = LatLng(location.lat, location.lon)
        googleMap.addMarker(MarkerOptions().position(position))
        // The camera jumps to the new position without animating.
        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(position, Utilities.defaultMapZoom))
    }

    private fun requestWorkerLocation() {
        val uid = orderUid ?: return
        ApiRequest<WorkerLocationBean>().apply {
            owner = this@OrderDetailsFragment
            setPath("workerLocation/$uid")
            // LocationCallback handles the answer first, so showDriver sees the location it sets.
            onSuccess = com.android.volley.Response.Listener { LocationCallback(this@OrderDetailsFragment).onResponse(it); showDriver() }
            responseClass = WorkerLocationBean::class.java
            execute(0)
        }
    }

    /** The driver delivering the order: their name, and the speed dial's button that calls them. */
    private fun showDriver() {
        val driver = workerLocation ?: return
        if (isUnavailable()) return
        binding.driverSection.visibility = View.VISIBLE
        binding.driverName.text = driver.name
        // The icon is requested only once, and only when the driver can be called.
        if (callIcon == null && driver.phoneNumber != null)
            @Suppress("UNCHECKED_CAST")
            Glide.with(this).asBitmap().load(R.drawable.ic_phone).into(BitmapDrawableTarget(this) as CustomTarget<Bitmap>)
    }

    private fun collapseMap() {
        isMapExpanded = false
        // The view must leave its current parent before addView, or Android throws
        // IllegalStateException. Index 0 puts it back as the first child of mapParent.
        binding.mapLayout.removeView(binding.mapView)
        binding.mapParent.addView(binding.mapView, 0)
        binding.scrollView.visibility = View.VISIBLE
        binding.closeButton.visibility = View.GONE
        binding.etaLabel.visibility = View.VISIBLE
        binding.headerView.visibility = View.VISIBLE
        binding.speedDial.visibility = View.VISIBLE
    }

    /** The support actions: call support, call the driver, chat, feedback, WhatsApp. */
    fun setupSpeedDial() {
        val dial = binding.speedDial
        // Clearing first lets this run again, for example once callIcon exists, without
        // duplicating the actions.
        dial.clearActionItems()
        dial.mainFab.contentDescription = getString(R.string.profile_contact_us)
        dial.addActionItem(SpeedDialActionItem.Builder(R.id.actionSupport, R.drawable.ic_phone).setLabel(R.string.contact_us_call).create())
        if (callIcon != null) {
            // When present, call-driver is the second action.
            dial.addActionItem(SpeedDialActionItem.Builder(R.id.actionCallDriver, callIcon).setLabel(R.string.call_driver).create())
        }
        dial.addActionItem(SpeedDialActionItem.Builder(R.id.actionInApp, R.drawable.ic_chat).setLabel(R.string.contact_us_chat).create())
        dial.addActionItem(SpeedDialActionItem.Builder(R.id.actionSend, R.drawable.ic_feedback).setLabel(R.string.send_feedback).create())
        // WhatsApp is offered only when a support number is set.
        if (!servicesModel.supportWhatsappNumber.isNullOrEmpty()) {
            dial.addActionItem(SpeedDialActionItem.Builder(R.id.actionWhatsapp, R.drawable.ic_whatsapp).setLabel(R.string.contact_us_whatsapp).create())
        }
    }

    fun callDriver() {
        val phone = workerLocation?.phoneNumber ?: return
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$phone")))
    }

    private fun loadVoiceNote() {
        // Only orders with a voice note name fetch anything.
        val name = currentOrder?.voiceNote ?: return
        ApiRequest<ResponseBean>().apply {
            // This request uses its own base path, unlike the order and location requests.
            setBasePath("api/v1/bucket/")
            setEndpointWithQuery("fetch/blob?fileName=$name")
            onSuccess = com.android.volley.Response.Listener { bean ->
                CurrencyOrVoiceNoteHandler(this@OrderDetailsFragment, 1).invoke((bean as ResponseBean?)?.data)
            }
            responseClass = ResponseBean::class.java
            execute(0)
        }
    }

    /** Plays the order's voice note, or stops it. */
    fun toggleVoiceNote() {
        // A tap while playing stops playback and restores the play icon.
        if (mediaPlayer != null) {
            binding.iconVoiceNote.setImageResource(R.drawable.ic_play_arrow)
            releaseMedia()
            return
        }
        val bytes = voiceNoteBytes ?: return
        // One fixed cache file name, overwritten on each play.
        val file = File(requireContext().cacheDir, "order_voice_note")
        file.writeBytes(bytes)
        mediaPlayer = MediaPlayer().apply {
            setDataSource(file.absolutePath)
            setOnCompletionListener(VoiceNoteCompletionListener(this@OrderDetailsFragment))
            prepare()
            start()
        }
        binding.iconVoiceNote.setImageResource(R.drawable.ic_pause)
    }

    /**
     * With no player this does nothing. Setting the field to null makes the next toggle start
     * playing again.
     */
    fun releaseMedia() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /** Pays an order placed for a card payment. */
    fun payOrder() {
        val uid = orderUid ?: return
        val progress = MessageDialog(requireContext(), false)
        progress.show()
        // The answer is posted to the UI thread through the activity; if the fragment has no
        // activity by then, nothing runs.
        LegacyMarket.api.makeOrderPayment(mapOf("orderUid" to uid)).enqueue { response, error ->
            activity?.runOnUiThread(ErrorResponseRunnable(progress, response, this, error))
        }
    }

    /** The card payer's authentication (3-D Secure) for the order. */
    fun authenticatePayer() {
        val progress = MessageDialog(requireContext(), false)
        progress.show()
        // Same pattern as payOrder, with PaymentResultRunnable handling the result.
        LegacyMarket.api.authenticatePayerForAreebaPaymentGateway(AuthenticatePayerRequestBody(orderUid)).enqueue { response, error ->
            activity?.runOnUiThread(PaymentResultRunnable(progress, response, this, error))
        }
    }

    fun onRepeatOrderClicked() {
        getAfter(order)
    }

    /** Orders [purchaseOrder] again, once its store is loaded. */
    fun getAfter(purchaseOrder: PurchaseOrderObject) {
        val activity = activity as MainActivity? ?: return
        // An unknown store returns before clearCart, so the current basket is kept.
        val store = servicesModel.findProviderByName(purchaseOrder.serviceSlug) ?: return
        // The basket is emptied first, so it holds only this order's lines.
        servicesModel.clearCart(true)
        for (line in purchaseOrder.items) {
            // Lines whose product is no longer in productsMap are skipped. For example, an order
            // with 3 lines, 1 of them gone, fills the basket with 2.
            val product = servicesModel.productsMap[line.marketProductItemId] ?: continue
            servicesModel.addToCart(activity, product, line.quantity, null, null)
        }
        viewRouter.goToBasket(activity, store, null)
    }

    companion object Factory {
        /**
         * Prints the full weekday name in Joda's default locale.
         */
        @JvmField val DAY_OF_WEEK_FORMAT: DateTimeFormatter = DateTimeFormat.forPattern("EEEE")
        /** The statuses of each step an order goes through: placed, confirmed, on its way, delivered. */
        private val STATUS_STEPS = listOf(setOf("NEW", "PAYMENT_PENDING"), setOf("CONFIRMED", "VIEWED", "PROCESSING", "READY"),
            setOf("OUT_FOR_DELIVERY", "DELIVERING", "PICKING_UP", "PICKED_UP"), setOf("DONE", "COMPLETE"))

        /** The screen of [order]; [isNewOrder] when it was just placed. */
        fun create(order: PurchaseOrderObject, isNewOrder: Boolean): OrderDetailsFragment = OrderDetailsFragment().apply {
            // Both values are set before the fragment is attached, so onViewCreated can read them.
            this.order = order
            this.isNewOrder = isNewOrder
        }
    }
}
