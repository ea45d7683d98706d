/*
 * Drives the checkout from the shared ServicesModel. onViewCreated wires each control to its
 * handler, builds the tip list and the summary list, and ends with updateCheckoutUi(true).
 * updateCheckoutUi shows the model's current address, payment, promo, tips and totals, then queues
 * CalculateBasketAction on the worker. Choosing a payment goes through one or more dialogs and
 * ends in applyPaymentOption, which refreshes the screen again. Confirming checks the address and
 * the payment option, may ask for confirmation, and hands over to CheckoutSelectionCallback.
 * placeOrder builds a PurchaseOrderParam from the model and this fragment's fields, and results
 * from the address, time and payment screens come back through onActivityResult.
 */
package co.dorrotro.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ClickHandler2
import app.callbacks.MixedActionClickListener
import app.ui.actions.ClickAction
import app.ui.base.NavBarFragment
import co.dorrotro.MainActivity
import co.dorrotro.PaymentMode
import co.dorrotro.R
import co.dorrotro.activities.CreateEddressActivity
import co.dorrotro.activities.EddressPickerActivity
import co.dorrotro.activities.TimePickerActivity
import co.dorrotro.api.Api
import co.dorrotro.api.Market
import co.dorrotro.api.ViewCallbacks
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.CheckoutFragmentBinding
import co.dorrotro.lib.CurrencyTypeSelectionDialog
import co.dorrotro.libs.alertdialog.FullPaymentCurrencyDialog
import co.dorrotro.libs.alertdialog.PaymentOptionDialog
import co.dorrotro.libs.alertdialog.PaymentOptionDialog2
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.libs.alertdialog.TextInputDialog
import co.dorrotro.pojos.PaymentMethod
import co.dorrotro.pojos.PaymentOption
import co.dorrotro.pojos.services.PurchaseOrderObject
import co.dorrotro.pojos.WalletDeduction
import co.dorrotro.pojos.services.DeliveryCharges
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.services.PromoResultBean
import co.dorrotro.pojos.services.PurchaseOrderParam
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.TipOption
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Utilities
import co.dorrotro.utils.Worker
import co.dorrotro.voicenote.VoiceNoteController
import currency.CurrencyRates
import dialogs.AlertDialogBuilder
import java.util.UUID

/** The checkout of the active store's basket: address or pickup, time, payment, tip, promo code, notes, and placing the order. */
class CheckoutFragment : NavBarFragment(FragmentTypes.CHECKOUT) {

    /**
     * Set in onCreateView and read by almost every method here, so those methods can only run once
     * the view exists.
     */
    lateinit var binding: CheckoutFragmentBinding
    /**
     * Created in onViewCreated and bound to the view's lifecycle; updateCheckoutUi sends the
     * pricing through it.
     */
    lateinit var worker: Worker
    lateinit var initializeBasketApiSpinner: Utilities.LoadingCounter
    /**
     * Bound to the activity and the view lifecycle; onViewCreated hands it the views of
     * layoutAddVoiceNote.
     */
    lateinit var voiceNoteController: VoiceNoteController
    @JvmField val lock = Any()
    /** The checkout's own uid, for the analytics of this order. */
    @JvmField val orderUid: String = UUID.randomUUID().toString()
    @JvmField val requestCode = REQUEST_EDIT_ADDRESS
    /**
     * Read only inside synchronized(tipOptionList), so code on the worker that fills it must lock
     * the same list for the copy to see a whole set of lines.
     */
    @JvmField val tipOptionList = ArrayList<MenuItemObject>()
    /** The summary's lines: tipOptionList (filled by the pricing on the worker) as last shown, on the main thread. */
    private val summaryLines = ArrayList<MenuItemObject>()
    /**
     * Rebuilt by refreshTipOptions: one entry for each store value that parses as a number, then a
     * trailing "Other" entry; updateTipSelection takes the first one marked selected.
     */
    @JvmField val tipOptions = ArrayList<TipOption>()
    /**
     * Kept across rebuilds: refreshTipOptions marks a store value as selected when its amount
     * equals this tip's tipValue.
     */
    @JvmField var selectedTip: TipOption? = null
    /**
     * The "Other" amount. When it is non-null, "Other" is shown as selected, and placeOrder sends
     * this amount ahead of any other tip value.
     */
    @JvmField var customTipAmount: Double? = null
    /**
     * Appended after the notes field's text in the order's special instructions, on its own line.
     */
    @JvmField var customNote: String? = null
    /** The recorded voice note (Base64) the order is placed with. */
    @JvmField var voiceNote: String? = null
    @JvmField var walletDeductions: List<WalletDeduction>? = null
    @JvmField var commissionAmount = 0.0
    /**
     * Null counts as 0. Above 0, on a delivery order, confirming first shows the sea-area dialog
     * with orderNonce as its message, unless seaAreaAlertShown is already true.
     */
    @JvmField var boatDeliveryCharge: Double? = null
    @JvmField var basketRefreshAllowed = true
    @JvmField var deliveryCharges: DeliveryCharges? = null
    @JvmField var paymentOptionsLoaded = false
    /**
     * Sent with promo validation; together with hasPickupOnly it sets orderHasDelivery.
     */
    @JvmField var isDeliveryService = true
    /**
     * Starts true when the store offers pickup but no delivery. When true, no address is required,
     * tips are hidden and no addressUid is sent.
     */
    @JvmField var hasPickupOnly = false
    /**
     * Only read in this file. Once true, confirming skips the sea-area dialog and goes to the
     * address confirmation.
     */
    @JvmField var seaAreaAlertShown = false
    /** The pricing description of the calculated basket, shown by the info icon. */
    @JvmField var orderNonce: String? = null
    /**
     * After an OK result for REQUEST_PAYMENT this order's details are shown; if it is null,
     * nothing happens.
     */
    @JvmField var purchaseOrder: PurchaseOrderObject? = null
    /** The start of the delivery time chosen in the time picker (null: as soon as possible). */
    @JvmField var scheduledTime: Long? = null
    @JvmField var exchangeRateDialog: AlertDialogBuilder? = null
    /**
     * Rebuilt whenever a full-payment currency must be chosen; placeOrder prefers its onlineCode
     * as the payment currency over the model's selected type.
     */
    @JvmField var fullPaymentCurrencyDialog: FullPaymentCurrencyDialog? = null
    /**
     * Rebuilt on each showPaymentSelectionDialog call and dismissed by applyPaymentOption.
     */
    @JvmField var paymentSelectionDialog: PaymentOptionDialog2? = null
    /**
     * Rebuilt on each use by setupPaymentModeDialog, then preset with an option before it is
     * shown.
     */
    @JvmField var paymentModeDialog: PaymentOptionDialog? = null
    @JvmField var currencyTypeDialog: CurrencyTypeSelectionDialog? = null
    /** The currency list popup of the cash change field. */
    @JvmField var progressDialog: ListPopupWindow? = null
    /**
     * The button's own text, captured the first time the label is updated, so it can be restored
     * once no promo is applied.
     */
    private var promoLabel: CharSequence? = null

    val activeService: ServiceObject get() = servicesModel.activeService
    val controller: ViewRouter get() = viewRouter
    /**
     * Both this getter and checkoutModel return servicesModel itself.
     */
    val couponController: ServicesModel get() = servicesModel
    val checkoutModel: ServicesModel get() = servicesModel

    override fun getLabel(): String = "Checkout"

    /** The shared view model of [MainActivity], whose recent orders are reloaded after an order is placed. */
    fun getConfigurator(): viewmodel.FragmentViewModel = (requireActivity() as MainActivity).viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.checkout_fragment, container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        worker = Worker(viewLifecycleOwner.lifecycle)
        initializeBasketApiSpinner = Utilities.LoadingCounter(Dialog(requireContext()))
        voiceNoteController = VoiceNoteController(requireActivity() as MainActivity, viewLifecycleOwner)
        // The !! throws if the layout has no layoutAddVoiceNote include.
        with(binding.layoutAddVoiceNote!!) { voiceNoteController.setupViews(root, controllerButton, voiceControlView, actionLeftIconImv, addVoiceNoteAndTimerTv, playVoiceNoteSeekbar, mediaPlayerDurationTv) }
        binding.addressBar.setOnClickListener { editAddress() }
        binding.deliverySchedule.setOnClickListener { pickTime() }
        binding.paymentBar.setOnClickListener(ClickAction(this, 2))
        binding.editPaymentModeButton.setOnClickListener {
            // The dialog is built fresh and preset with the model's current option, which may be
            // null.
            setupPaymentModeDialog()
            paymentModeDialog?.selectedOption = servicesModel.paymentOption
            paymentModeDialog?.show()
        }
        binding.promoCodeButton.setOnClickListener { onPromoClicked() }
        binding.priceInformation.setOnClickListener(CheckoutAlertClickListener(this))
        binding.layoutDirections.setOnClickListener(MixedActionClickListener(this, 1))
        // The ?. calls leave the button unwired when the layout has no usdChangeContainer.
        binding.usdChangeContainer?.buttonChooseCurrency?.setOnClickListener(FragmentClickListener(this, 0))
        binding.switchStorePickup.setOnCheckedChangeListener(PickupToggleListener(this))
        binding.confirmButton.setOnClickListener { onConfirmClicked() }
        binding.tipOptionsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The cast throws ClassCastException if SupplierFunction returns anything other than a
        // RecyclerView adapter.
        binding.tipOptionsList.adapter = SupplierFunction(this, 0).invoke() as androidx.recyclerview.widget.RecyclerView.Adapter<*>
        binding.recyclerViewBasket.layoutManager = LinearLayoutManager(requireContext())
        // The adapter holds summaryLines itself, so refreshBasketSummary changes that list in
        // place and notifies the adapter rather than replacing it.
        binding.recyclerViewBasket.adapter = CheckoutSummaryAdapter(summaryLines)
        val onExchangeRate = CheckoutFragmentOnViewCreatedClosure13(1, this, CheckoutFragment::class.java, "onExchangeRate",
            "onExchangeRate(Lkotlin/Pair;)V", 0)
        // The observer stops when the view is destroyed; each new rate pair is passed to
        // onExchangeRate.
        CurrencyRates.rateData.observe(viewLifecycleOwner) { onExchangeRate.invoke(it) }
        val onCurrencyType = CheckoutFragmentOnViewCreatedClosure4(1, this, CheckoutFragment::class.java, "onCurrencyTypeSelected",
            "onCurrencyTypeSelected(Ljava/lang/String;)V", 0)
        // The dialog's selection forwards the chosen type's name.
        currencyTypeDialog = CurrencyTypeSelectionDialog(requireContext()) { onCurrencyType.invoke(it.name) }
        hasPickupOnly = activeService.hasPickup && !activeService.hasDelivery
        // The listener was attached above, so if this changes the switch state,
        // PickupToggleListener runs now.
        binding.switchStorePickup.isChecked = hasPickupOnly
        // Tip entries are built before the first updateCheckoutUi, which refreshes the tip list
        // and its visibility.
        refreshTipOptions()
        updateCheckoutUi(true)
    }

    /** Shows what the model holds now, then prices the basket again (the API skips a request equal to the last one). */
    fun updateCheckoutUi(recalculate: Boolean) {
        // Returns without doing anything once the view is gone, so late callbacks never touch the
        // binding or start a pricing.
        if (isViewDestroyed()) return
        updateAddressBar()
        updatePaymentBar()
        updatePromoButtonLabel()
        updateTipsVisibility()
        refreshBasketSummary()
        // The pricing runs on the worker, so the lines above show the model's values from before
        // this pricing.
        worker.executeInBackground(CalculateBasketAction(this, recalculate))
    }

    /**
     * isAdded is false after the fragment is removed, and view is null after onDestroyView.
     */
    fun isViewDestroyed(): Boolean = !isAdded || view == null

    fun isClosed(): Boolean = isViewDestroyed()

    fun showLoading(show: Boolean) {
        if (show) Utilities.showProgressDialog() else Utilities.hideProgressDialog()
    }

    fun updateAddressBar() {
        val address = servicesModel.currentAddress
        binding.addressBarText.text = address?.itemLabel ?: getString(R.string.select_address)
    }

    private fun updatePaymentBar() {
        val option = servicesModel.paymentOption
        binding.paymentText.text = option?.name ?: getString(R.string.select_payment_method)
    }

    fun updatePromoButtonLabel() {
        val code = servicesModel.promo?.promoCode
        // Captured once, before the first change, so a removed promo brings back the button's
        // original text.
        if (promoLabel == null) promoLabel = binding.promoCodeButton.text
        // With code "SAVE10", the button reads the promo_code_applied text followed by ": SAVE10".
        binding.promoCodeButton.text = if (code == null) promoLabel else getString(R.string.promo_code_applied) + ": " + code
    }

    /** Prices and item count of the last calculated basket. */
    fun refreshBasketSummary() {
        // The formatter uses the active store's currency.
        val format = Utilities.getCurrencyFormatter(requireContext(), activeService.currency)
        binding.totalItemsCheckout.text = servicesModel.itemCount.toString()
        binding.totalPriceCheckout.text = format.format(servicesModel.amountDue)
        // The list is cleared and refilled from tipOptionList, then the adapter is told the whole
        // list changed.
        summaryLines.clear()
        synchronized(tipOptionList) { summaryLines.addAll(tipOptionList) }
        binding.recyclerViewBasket.adapter?.notifyDataSetChanged()
    }

    fun updatePaymentSummary(recalculate: Boolean) = updateCheckoutUi(recalculate)

    fun updateTipsVisibility() {
        // Hidden for pickup-only orders and when the store's tip list is null or empty.
        val hasTips = !hasPickupOnly && !activeService.tipOptions.isNullOrEmpty()
        binding.tipsLayout.visibility = if (hasTips) View.VISIBLE else View.GONE
    }

    /** The store's tip choices, and "Other" for a custom amount. */
    fun refreshTipOptions() {
        tipOptions.clear()
        activeService.tipOptions?.forEach { value ->
            val amount = value.toDoubleOrNull() ?: return@forEach
            tipOptions.add(TipOption(value, amount, selectedTip?.tipValue == amount))
        }
        // "Other" carries customTipAmount and counts as selected only when that amount is set.
        tipOptions.add(TipOption("Other", customTipAmount, customTipAmount != null))
        binding.tipOptionsList.adapter?.notifyDataSetChanged()
    }

    fun updateTipSelection() {
        selectedTip = tipOptions.firstOrNull { it.isSelected }
        // When no entry is selected, the model's tip becomes 0.0.
        servicesModel.tip = selectedTip?.tipValue ?: 0.0
        binding.tipOptionsList.adapter?.notifyDataSetChanged()
    }

    fun clearTips() {
        // Clears the selection and hides the layout but keeps the entries; refreshTipOptions and
        // updateTipsVisibility show them again.
        tipOptions.forEach { it.isSelected = false }
        selectedTip = null
        customTipAmount = null
        servicesModel.tip = 0.0
        binding.tipsLayout.visibility = View.GONE
    }

    /**
     * True for an empty cart.
     */
    fun hasNoVirtualItems(): Boolean = servicesModel.cart.none { it.isVirtual }

    /**
     * The isNotEmpty check is needed because all() is true for an empty cart.
     */
    fun allCartItemsAreGiftVouchers(): Boolean = servicesModel.cart.isNotEmpty() && servicesModel.cart.all { it.isGiftVoucher }

    /**
     * False when no payment option is set. An empty cart counts as having no international items.
     */
    fun hasOnlyLocalItemsAndFullPayment(): Boolean =
        servicesModel.paymentOption?.isCompleteOnlinePayment == true && servicesModel.cart.none { it.isInternational }

    fun hasDeliveryDiscount(promo: PromoResultBean): Boolean = promo.isDeliveryDiscount && servicesModel.discount > 0

    fun validatePromoCode(code: String) {
        Api.getInstance().validatePromoCode(requireActivity() as MainActivity, true, code, activeService.id, isDeliveryService) {
            // The result goes to PromoOrDealsHandler as a PROMO, along with the user's wallets.
            PromoOrDealsHandler(PromoOrDealsHandler.PROMO, this, servicesModel.userWallets).invoke(it)
        }
    }

    private fun onPromoClicked() {
        // With a promo applied, tapping shows its code and a remove button
        // (ClearPromoClickListener) instead of the input dialog.
        if (servicesModel.promo != null) {
            androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setMessage(servicesModel.promo.promoCode)
                .setPositiveButton(R.string.remove_group, ClearPromoClickListener(this))
                .show()
            return
        }
        val dialog = TextInputDialog(requireActivity())
        dialog.confirmView.setOnClickListener {
            // The text is passed on exactly as typed, even when blank; the dialog closes after the
            // hand-off.
            ViewCallbacks(this).onClick(dialog.inputField.text.toString())
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showPaymentSelectionDialog() {
        setupPaymentOptionsDialog()
        paymentSelectionDialog?.show()
    }

    /** The payment options of the store: cash, card on delivery, and the saved cards. */
    fun setupPaymentOptionsDialog() {
        val options = ArrayList<PaymentOption>()
        options.add(PaymentOption(PaymentMethod.CASH, getString(R.string.cash), null, "cash"))
        options.add(PaymentOption(PaymentMethod.POS, getString(R.string.pos), null, "pos"))
        // The order is cash, then POS, then each saved card. The cast throws if the list holds
        // anything other than CreditCardBean.
        servicesModel.creditCards?.forEach { card ->
            card as co.dorrotro.pojos.services.CreditCardBean
            options.add(PaymentOption(PaymentMethod.CREDIT, card.cardNumber,
                co.dorrotro.pojos.services.CreditCardParam(card.uid, co.dorrotro.pojos.UserInfo.email, card.paymentGateway, card.paymentCurrency), "credit"))
        }
        val onSelected = CheckoutFragmentSetupPaymentOptionsDialogClosure(1, this, CheckoutFragment::class.java, "onPaymentOptionSelected",
            "onPaymentOptionSelected(Lco/dorrotro/pojos/PaymentOption;)V", 0)
        // Built again on each call, so the list reflects the saved cards as they are now.
        paymentSelectionDialog = PaymentOptionDialog2(requireContext(), options, getString(R.string.select_payment_method)) { onSelected.invoke(it) }
    }

    fun onPaymentOptionSelected(option: PaymentOption) {
        // Routing: at a store with partial payment, a non-cash option opens the mode dialog preset
        // with it. Otherwise a complete online option opens the currency dialog for just that
        // option. Anything else is applied directly, with fullPayment null.
        if (activeService.hasPartialPayment() && !option.paymentMethod.isCash()) {
            setupPaymentModeDialog()
            paymentModeDialog?.selectedOption = option
            paymentModeDialog?.show()
        } else if (option.isCompleteOnlinePayment) {
            setupFullPaymentCurrencySelectionDialog(listOf(option))
            fullPaymentCurrencyDialog?.show()
        } else {
            applyPaymentOption(option, null)
        }
    }

    private fun setupPaymentModeDialog() {
        val onMode = CheckoutFragmentSetupPaymentModeDialogClosure(2, this, CheckoutFragment::class.java, "onPaymentModeSelected",
            "onPaymentModeSelected(Lco/dorrotro/PaymentMode;Lco/dorrotro/pojos/PaymentOption;)V", 0)
        paymentModeDialog = PaymentOptionDialog(requireContext()) { mode: PaymentMode, option: PaymentOption -> onMode.invoke(mode, option) }
    }

    private fun setupFullPaymentCurrencySelectionDialog(options: List<PaymentOption>) {
        val onCurrency = CheckoutFragmentSetupFullPaymentCurrencySelectionDialogClosure(4, this, CheckoutFragment::class.java,
            "onFullPaymentCurrencySelected", "onFullPaymentCurrencySelected(Ljava/lang/String;Ljava/lang/String;Lco/dorrotro/pojos/PaymentOption;Z)V", 0)
        fullPaymentCurrencyDialog = FullPaymentCurrencyDialog(requireContext(), options, getString(R.string.select_payment_method)) {
            // The choice passes the currency code, the option's uid, the option itself and true.
            onCurrency.invoke(it.currencyCode, it.uid, it, true)
        }
    }

    fun applyFullPaymentOption(option: PaymentOption) {
        // With dual currency the user still picks a currency; otherwise the option is applied as a
        // full payment.
        if (servicesModel.enableDualCurrency) {
            setupFullPaymentCurrencySelectionDialog(listOf(option))
            fullPaymentCurrencyDialog?.show()
        } else {
            applyPaymentOption(option, true)
        }
    }

    fun applyPaymentOption(option: PaymentOption, fullPayment: Boolean?) {
        servicesModel.paymentOption = option
        // The cash percentage text shows for a partial payment (false) and for POS-cash or
        // credit-cash methods. It is hidden for null or true with any other method.
        binding.textCashPercentage.visibility = if (fullPayment == false || option.paymentMethod.isPosCash() || option.paymentMethod.isCreditCash())
            View.VISIBLE else View.GONE
        paymentSelectionDialog?.dismiss()
        updateCheckoutUi(true)
    }

    fun onCurrencyTypeSelected() {
        binding.usdChangeContainer?.buttonChooseCurrency?.text = servicesModel.selectedCurrencyType
        updateCheckoutUi(true)
    }

    private fun editAddress() {
        // Without an address, the address picker opens instead. Without a payment option, the
        // selection dialog opens and nothing else happens.
        if (servicesModel.currentAddress == null) return startActivityForResult(Intent(requireContext(), EddressPickerActivity::class.java), REQUEST_EDIT_ADDRESS)
        // A missing tip or promo is passed as an empty TipOption or an empty string.
        CheckoutSelectionCallback(this, servicesModel.paymentOption ?: return showPaymentSelectionDialog(),
            selectedTip ?: TipOption(), servicesModel.promo?.promoCode ?: "").invoke(true)
    }

    private fun pickTime() {
        val intent = Intent(requireContext(), TimePickerActivity::class.java)
        // The picker receives the store's slug under the "activeService" extra.
        intent.putExtra("activeService", activeService.slug)
        startActivityForResult(intent, REQUEST_TIME)
    }

    private fun onConfirmClicked() {
        // Checks run in order: an address (unless pickup-only), then a payment option, then one of
        // three paths. For example, boatDeliveryCharge 15.0 with no alert shown yet opens the
        // sea-area dialog; a null charge counts as 0 and opens the address confirmation;
        // pickup-only calls the selection directly with false.
        if (!hasPickupOnly && servicesModel.currentAddress == null) {
            Utilities.showAlert(getString(R.string.checkout_alert_title), getString(R.string.select_address))
            return
        }
        val option = servicesModel.paymentOption ?: return showPaymentSelectionDialog()
        val selection = CheckoutSelectionCallback(this, option, selectedTip ?: TipOption(), servicesModel.promo?.promoCode ?: "")
        val boatCharge = boatDeliveryCharge ?: 0.0
        if (!hasPickupOnly && boatCharge > 0 && !seaAreaAlertShown) {
            val dialog = ServicesAlertDialog(requireActivity())
            dialog.setTitle(getString(R.string.checkout_alert_title))
            dialog.setMessage(orderNonce)
            dialog.setConfirmAction(TokenAndLoginHandler(0, this, DeferredAction(selection, 0)))
            dialog.showDialog()
        } else if (!hasPickupOnly) {
            val dialog = ServicesAlertDialog(requireActivity())
            dialog.setTitle(getString(R.string.checkout_alert_title))
            dialog.setMessage(binding.addressBarText.text.toString())
            dialog.setConfirmAction(CheckoutResultHandler(0, this, BooleanResultFunction(selection, 0)))
            dialog.showDialog()
        } else {
            selection.invoke(false)
        }
    }

    /** Sends the order as the checkout shows it. */
    fun placeOrder(paymentOption: PaymentOption?, tipOption: TipOption?, promoCode: String?) {
        val address = servicesModel.currentAddress
        val param = PurchaseOrderParam(activeService.id)
        val basket = co.dorrotro.pojos.services.CalculateBasketParam(activeService.id, null, null, null) // the items, deals and wallets as the basket is priced
        // Items, deals and wallet flags are built the same way the basket is priced, then copied
        // into the order.
        basket.populateItems(servicesModel.cart)
        basket.addSelectedWalletsIfAny(servicesModel.selectedWalletsForCheckout)
        param.items = basket.items
        param.dealsAndDiscounts = basket.dealsAndDiscounts
        param.payWithPrimaryWallet = basket.payWithPrimaryWallet
        param.payWithSecondaryWallet = basket.payWithSecondaryWallet
        param.scheduledTime = scheduledTime
        // A pickup-only order sends no address uid, but its lat and lon are still taken from any
        // current address.
        param.addressUid = if (hasPickupOnly) null else address?.code
        param.deliveryLat = address?.lat
        param.deliveryLon = address?.lon
        param.orderHasDelivery = isDeliveryService && !hasPickupOnly
        // Blank notes are dropped. "No onions" with customNote "Ring bell" gives "No onions\nRing
        // bell"; with neither, the result is "".
        param.specialInstructions = listOfNotNull(binding.notesCheckout.text?.toString()?.takeIf { it.isNotBlank() }, customNote).joinToString("\n")
        param.paymentOptionUid = paymentOption?.uid
        param.voiceNote = voiceNote
        // The currency dialog's onlineCode is used when the dialog exists and the code is
        // non-null.
        param.paymentCurrency = fullPaymentCurrencyDialog?.onlineCode ?: servicesModel.selectedCurrencyType
        // The applied promo's uid wins; otherwise the promoCode argument is used, unless it is
        // empty.
        param.promoCodeUid = servicesModel.promo?.uid ?: promoCode?.takeIf { it.isNotEmpty() }
        // Precedence: customTipAmount 3.0 gives 3.0; without it, the tip option's value is used,
        // then the model's tip.
        param.tip = customTipAmount ?: tipOption?.tipValue ?: servicesModel.tip
        param.setLocale()
        // The progress dialog is shown before the order is sent; closing it is left to whatever
        // handles the result.
        Utilities.showProgressDialog()
        PlaceOrderFunction(this, param, false).invoke()
    }

    /** The order is placed and accepted: its details replace the checkout. */
    fun postPurchaseOrderResult(order: PurchaseOrderObject) {
        val activity = activity as MainActivity? ?: return
        // The stack is cleared back to the main screen before the order details are pushed.
        ViewRouter.getInstance().popToMain(activity)
        ViewRouter.getInstance().updateView(activity, OrderDetailsFragment.Factory.create(order, true))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK, or that arrive after the view is gone, are ignored.
        if (resultCode != Activity.RESULT_OK || isViewDestroyed()) return
        when (requestCode) {
            REQUEST_EDIT_ADDRESS -> {
                // An address code that matches no known address leaves the previous address in
                // place.
                data?.getStringExtra("addressCode")?.let { servicesModel.findAddress(it) }?.let { servicesModel.currentAddress = it }
                val address = servicesModel.currentAddress ?: return
                // The delivery check runs with the address's coordinates before the screen is
                // refreshed.
                DeliveryCheckAction(this, address.lat, address.lon).invoke()
                updateCheckoutUi(true)
            }
            REQUEST_TIME -> {
                // With no display text, nothing changes, including scheduledTime.
                val shown = data?.getStringExtra("selectedDateForDisplay") ?: return
                val limitDate = data.getStringExtra("ordersLimitDate")
                // From the sample text, the part after ", " and before " -" is "09:00 AM". Any
                // exception in this block, including a missing extra, sets scheduledTime to null.
                scheduledTime = runCatching { // the slot's start ("Dec 12, 09:00 AM - 09:30 AM") on its day
                    org.joda.time.LocalDate.parse(limitDate).toLocalDateTime(Utilities.timeFormatter
                        .parseLocalTime(data.getStringExtra("selectedDate")!!.substringAfter(", ").substringBefore(" -"))).toDate().time
                }.getOrNull()
                // Without a limit date the chosen time is shown at once; otherwise the daily order
                // limit is checked first, and CheckoutResultHandler2 receives the display text.
                if (limitDate == null) {
                    binding.deliveryTimeTextCheckout.text = shown
                } else {
                    Api.getInstance().getOrdersDailyCountLimit(Market.OrderCountParams(activeService.id, limitDate),
                        CheckoutResultHandler2(this, shown, 0))
                }
            }
            REQUEST_PAYMENT -> purchaseOrder?.let { postPurchaseOrderResult(it) }
        }
    }

    companion object {
        /**
         * The request codes must stay distinct so that onActivityResult can tell the results
         * apart.
         */
        const val REQUEST_EDIT_ADDRESS = 1
        const val REQUEST_TIME = 2
        /** HubTelPaymentGatewayActivity, started by [OrderResponseCallback]. */
        const val REQUEST_PAYMENT = 10
        /** A card was added while checking out: the checkout shows it as the payment option. */
        @JvmField var paymentOptionUpdated = false
    }
}
