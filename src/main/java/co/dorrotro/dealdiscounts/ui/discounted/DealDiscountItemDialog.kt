/*
 * Shows one deal's discounted products in a dialog, lets the user pick quantities up to the deal's
 * cap, and sets the confirm and secondary button labels plus callbackResult from what is selected.
 * Construction follows declaration order: the first init builds the dialog, and the view fields
 * then look up its views. The second init sums selectedCount, fills the title, subtitle and
 * quantity label, wires the buttons and attaches the adapter. The adapter pairs discountItems and
 * discountedProducts by position. Each bind styles its row from the deal type, readOnly, stock,
 * the shared selectedCount against the cap limit and PMI eligibility. Binds also call
 * updateActionButtons, so the buttons follow the selection whenever rows are rebound.
 */
package co.dorrotro.dealdiscounts.ui.discounted

import app.callbacks.MultiClickListener2

import app.sysabex.WorkerDialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dealactions.DealClickDispatcher
import app.dealactions.DealDismissListener
import app.dealactions.DecreaseQuantityClickListener
import app.dealactions.DisabledActionClickListener
import app.dealactions.IncreaseQuantityClickListener
import app.dealactions.SecondaryButtonClickListener

import co.dorrotro.applyGreyStrikeColor
import co.dorrotro.getThumbOrImageUrl
import co.dorrotro.R
import co.dorrotro.dealdiscounts.model.DiscountItem
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.libs.alertdialog.BaseDialog2
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.Worker

import com.facebook.drawee.view.SimpleDraweeView

import java.util.Stack

import kotlin.Pair

/**
 * readOnly, skipAllowed, hasQuantityLimit and finalStep select which rows are interactive and
 * which button texts and subtitle appear. discountDeal supplies the product lists, deal flags and
 * cap limit that the code reads throughout.
 */
class DealDiscountItemDialog(context: Context, val worker: Worker, val readOnly:Boolean, val discountDeal: DiscountModel, val skipAllowed:Boolean = false, val hasQuantityLimit:Boolean = false, val finalStep: Boolean = false, val onResult: (DealCallbackResult, DiscountModel) -> Unit) :
    BaseDialog2(context, true) {

    companion object {
        const val VIEW_TYPE = 0

        /**
         * Looks up the PMI record for a product through ServicesModel. It returns null only when
         * that record has no isPMIItem value and does not require legal age; otherwise it returns
         * the record. Callers treat null as nothing to check.
         */
        fun resolvePmiProduct(product: MenuItemObject?): MenuItemObject? {
            val pmiProduct = ServicesModel.instance().findPMIProduct(product)
            if (pmiProduct.isPMIItem != null) {
                pmiProduct.isPMIItem!!.equals(true)
            } else if (!pmiProduct.requiresLegalAge) {
                return null
            }
            return pmiProduct
        }
    }


    var hideToken: Any? = null

    val pendingActions = Stack<Runnable>()
    val productLoader = WorkerDialog(context, worker, false)
    val locked = false
    /**
     * Starts as Idle. Each updateActionButtons call that picks a confirm text sets it to Proceed
     * or Skip, while the readOnly path leaves the value it already holds.
     */
    var callbackResult = DealCallbackResult.Idle

    enum class DealCallbackResult {
        Proceed,
        Skip,
        Discard,
        Idle
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the dialog is
     * created here before the view fields below call findViewViaId. Moving this block below them
     * would run those lookups first.
     */
    init {
        createDialog()
    }

    // Views
    val titleView = findViewViaId(R.id.dialog_deal_discounts_title) as TextView?
    val subtitleView = findViewViaId(R.id.dialog_deal_subtitle) as TextView?
    val quantityView =
        findViewViaId(R.id.dialog_deal_quantity_text) as TextView?
    val confirmButton = findViewViaId(R.id.dialog_deal_options_proceed) as Button?
    val secondaryButton =
        findViewViaId(R.id.dialog_deal_options_remove) as TextView?
    val productList =
        findViewViaId(R.id.dialog_deal_products_list) as RecyclerView?
    var selectedCount = 0
    /**
     * Assigned at the start of the second init block, before anything reads it.
     */
    lateinit var discountedProductsAdapter: DiscountedProductsAdapter

    /**
     * Renders one row per discounted product and reads the deal and selectedCount from the
     * enclosing dialog, so rebinding rows is how selection and cap changes reach the screen.
     */
    inner class DiscountedProductsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            val nameView: TextView =
                view.findViewById(R.id.simple_product_name) as TextView
            val countView =
                view.findViewById(R.id.product_count_view) as TextView
            val actionView =
                view.findViewById(R.id.simple_product_action_view) as TextView
            val optionsView = view.findViewById<View>(R.id.simple_product_options_view)
            val imageView =
                view.findViewById(R.id.simple_product_image) as SimpleDraweeView

            val minusButton = view.findViewById(R.id.product_decrease_btn) as ImageView
            val plusButton = view.findViewById(R.id.product_add_btn) as ImageView
            val priceView =
                view.findViewById(R.id.simple_product_price) as TextView

            /**
             * Sets the name, image and price text, then picks a row mode. readOnly rows get a
             * disabled add label, out-of-stock rows get a disabled label, and all other rows
             * become interactive.
             */
            fun bind(discountItem: DiscountItem, product: MenuItemObject) {
                nameView.text = product.label
                imageView.setImageURI(product.getThumbOrImageUrl())

                // Free-product deals show the struck-through regular price followed by a bold
                // black " Free".
                if(discountDeal.isFreeProduct){
                    // itemsOrdered is forced to 1 only while the price text is built and is reset
                    // to 0 afterward. The price therefore reads as one unit while the product's
                    // stored zero count is kept.
                    var tempIsSelected = false
                    if(product.itemsOrdered == 0){
                        tempIsSelected = true
                        product.itemsOrdered = 1
                    }
                    val priceStrikeThrough = product.getItemPriceStrikeThroughForcedUsd(windowContext,true)!!
                    priceStrikeThrough.applyGreyStrikeColor()
                    // prefixText marks where " Free" begins, and both spans cover its five
                    // characters, leading space included. For a strike-through text of length 6,
                    // both spans run from 6 to 11.
                    val prefixText = priceStrikeThrough.length
                    val unitPriceSpannable = SpannableStringBuilder(priceStrikeThrough).append(" Free")
                    unitPriceSpannable.setSpan(ForegroundColorSpan(Color.parseColor("#000000")), prefixText, prefixText+5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    unitPriceSpannable.setSpan(StyleSpan(Typeface.BOLD), prefixText, prefixText+5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    if(tempIsSelected){
                        product.itemsOrdered = 0
                    }
                    priceView.text = unitPriceSpannable
                }else if(discountDeal.isDiscount){
                    var tempIsSelected = false
                    if(product.itemsOrdered == 0){
                        tempIsSelected = true
                        product.itemsOrdered = 1
                    }
                    val priceStrikeThrough= product.getItemPriceStrikeThroughForcedUsd(windowContext,true)!!
                    priceStrikeThrough.applyGreyStrikeColor()
                    val unitPrice = product.getItemPriceWithDiscountsStr(windowContext, discountDeal.isPercentage, discountDeal.discountValue ?: 0,true)
                    val unitPriceSpannable = SpannableStringBuilder(priceStrikeThrough).append(' ').append(unitPrice)
                    if(tempIsSelected){
                        product.itemsOrdered = 0
                    }
                    priceView.text = unitPriceSpannable
                }

                // Read-only rows hide the stepper and show the add text through setActionText,
                // which also installs DisabledActionClickListener, so the row cannot change
                // quantities.
                if (readOnly) {
                    optionsView.visibility = View.GONE
                    setActionText(windowContext.getString(R.string.dialog_deal_add),false)
                    actionView.visibility = View.VISIBLE
                    val pmiProduct: MenuItemObject? = resolvePmiProduct(product)
                    // Ends bind early when resolvePmiProduct yields null.
                    pmiProduct ?: return
                    if (pmiProduct.isPMIItem == true) {
                        if (!pmiProduct.checkPMIItemEligibility(pmiProduct)) {
                            // An ineligible PMI product gets the no-offer notice only when the
                            // user is a PMI user or has given consent; otherwise the disabled add
                            // label stays.
                            if ((ServicesModel.instance().isPMIUser == true) || (ServicesModel.instance().pmiConsentGiven == true)) {
                                optionsView.visibility = View.GONE
                                actionView.visibility = View.VISIBLE
                                setActionText(ServicesModel.instance().appContext.getString(R.string.no_pmi_offer),true)
                                actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                actionView.isClickable = false

                            }
                        }
                    }
                } else if (product.isOutOfStock()) {
                    // Out-of-stock rows use the same disabled styling with the out_of_stock text.
                    optionsView.visibility = View.GONE
                    setActionText(windowContext.getString(R.string.out_of_stock),false)
                    actionView.visibility = View.VISIBLE
                } else {
                    actionView.visibility = View.VISIBLE
                    actionView.setText(R.string.dialog_deal_add)
                    // Choice-or-discount deals get a working stepper. Other deals fall to the else
                    // branch, which shows the count with plus and minus hidden.
                    val isFreeNoBase =discountDeal.isChoiceOrDiscount()
                    if(isFreeNoBase) {

                        val count = product.itemCountWithoutUnit()

                        // A zero count shows the add label in white with the stepper hidden. Any
                        // positive count shows the stepper and hides the label.
                        if (count == 0) {
                            optionsView.visibility = View.GONE
                            actionView.setTextColor(
                                ResourcesCompat.getColor(
                                    itemView.resources,
                                    R.color.white,
                                    null
                                )
                            )
                            actionView.visibility = View.VISIBLE
                        } else {
                            optionsView.visibility = View.VISIBLE
                            actionView.visibility = View.GONE
                        }
                        countView.text = "$count"

                        // Each stepper listener is handed this dialog, the row's product and this
                        // adapter.
                        plusButton.setOnClickListener(
                            IncreaseQuantityClickListener (this@DealDiscountItemDialog,
                                product,
                                this@DiscountedProductsAdapter
                            )
                        )

                        minusButton.setOnClickListener(
                            DecreaseQuantityClickListener (this@DealDiscountItemDialog,
                                product,
                                this@DiscountedProductsAdapter
                            )
                        )

                        // This is set before the cap check because setSelectionState(false, false)
                        // below replaces it with DisabledActionClickListener once the cap is
                        // reached. Under the cap, this dispatcher stays in place.
                        actionView.setOnClickListener(DealClickDispatcher(this, 0))

                        // selectedCount is the dialog-wide total, so reaching the cap affects
                        // every row. With a cap of 3 and selectedCount 3, selected rows keep their
                        // stepper with plus dimmed and disabled, and unselected rows lose their
                        // add action. At selectedCount 2, plus is re-enabled on selected rows and
                        // every row stays selectable.
                        if (selectedCount >= discountDeal.getDiscountProductCapLimit()) {
                            if (product.isItemSelected()) {
                                plusButton.isEnabled = false
                                plusButton.alpha = 0.5f

                            } else {
                                setSelectionState(false, false)
                            }
                            // Both branches refresh the dialog buttons, so each row bind
                            // re-evaluates them from the current selectedCount.
                            updateActionButtons()
                        } else {
                            updateActionButtons()
                            if (product.isItemSelected()){
                                plusButton.isEnabled = true
                                plusButton.alpha = 1.0f
                            }
                            // Shows the stepper for selected rows and restores the white add
                            // styling. For unselected rows, the visibility set above stays.
                            setSelectionState(product.isItemSelected(), true)
                        }
                        // PMI check for interactive rows. An eligible product keeps its controls.
                        // An ineligible one, for a PMI user or after consent, has them replaced
                        // with a non-clickable no-offer notice in 12sp mixed case.
                        val pmiProduct: MenuItemObject? = resolvePmiProduct(product)
                        if(pmiProduct != null) {
                            if (pmiProduct.isPMIItem == true) {
                                if (pmiProduct.checkPMIItemEligibility(pmiProduct)) {

                                } else {
                                    if ((ServicesModel.instance().isPMIUser == true) || (ServicesModel.instance().pmiConsentGiven == true)) {
                                        optionsView.visibility = View.GONE
                                        actionView.visibility = View.VISIBLE
                                        actionView.setTextColor(
                                            ResourcesCompat.getColor(
                                                itemView.resources,
                                                R.color.primaryColorBG,
                                                null
                                            )
                                        )
                                        actionView.setBackgroundResource(R.drawable.green_gradient)
                                        actionView.text =
                                            ServicesModel.instance().appContext.getString(R.string.no_pmi_offer)
                                        actionView.isAllCaps = false
                                        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                        actionView.isClickable = false
                                    }
                                }
                            }
                        }
                    }else{
                        // Rows of other deals show the current count read-only.
                        val count = product.itemCountWithoutUnit()

                        optionsView.visibility = View.VISIBLE
                        actionView.visibility = View.GONE

                        // INVISIBLE rather than GONE keeps the buttons' space, so the count stays
                        // where the stepper layout places it.
                        plusButton.visibility=View.INVISIBLE
                        minusButton.visibility=View.INVISIBLE

                        countView.text = "$count"
                        val pmiProduct: MenuItemObject? = resolvePmiProduct(product)
                        if(pmiProduct != null) {
                            if (pmiProduct.isPMIItem == true) {
                                if (pmiProduct.checkPMIItemEligibility(pmiProduct)) {

                                } else {
                                    if ((ServicesModel.instance().isPMIUser == true) || (ServicesModel.instance().pmiConsentGiven == true)) {
                                        optionsView.visibility = View.GONE
                                        actionView.visibility = View.VISIBLE
                                        setActionText(ServicesModel.instance().appContext.getString(R.string.no_pmi_offer),true)
                                        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                        actionView.isClickable = false
                                    }
                                }
                            }
                        }
                    }
                }
            }

            /**
             * With allowSelection true, it restyles the add label white and shows the stepper if
             * selected, but never hides it, so a stepper hidden earlier in bind stays hidden. With
             * false, it hides the stepper, gives the label the green disabled styling and swaps
             * its click listener for DisabledActionClickListener.
             */
            fun setSelectionState(selected: Boolean, allowSelection: Boolean) {
                if(allowSelection) {
                    if (selected) optionsView.visibility = View.VISIBLE
                    actionView.setTextColor(
                        ResourcesCompat.getColor(
                            itemView.resources,
                            R.color.white,
                            null
                        )
                    )
                    actionView.setBackgroundResource(2131230842)
                }else{
                    optionsView.visibility = View.GONE
                    actionView.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.primaryColorBG, null))
                    actionView.setBackgroundResource(R.drawable.green_gradient)
                    actionView.setOnClickListener(DisabledActionClickListener())
                }
            }

            /**
             * Applies the disabled look shared by read-only, out-of-stock and no-offer rows. A
             * null text keeps the label's current text. mixedCase false leaves the all-caps
             * setting as it was rather than turning it on.
             */
            fun setActionText(text: String?, mixedCase: Boolean){
                actionView.setTextColor( ResourcesCompat.getColor(itemView.resources, R.color.primaryColorBG, null))
                if (text != null) {
                    actionView.text = text
                }
                if(mixedCase) {
                    actionView.isAllCaps=false
                }
                actionView.setBackgroundResource(R.drawable.green_gradient)
                actionView.setOnClickListener(DisabledActionClickListener())
            }
        }

        /**
         * The row count comes from discountedProducts, while binding also indexes discountItems at
         * the same position, so both lists are expected to line up.
         */
        override fun getItemCount(): Int {
            return discountDeal.discountedProducts.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val productHolder = holder as ProductViewHolder
            // Any exception from binding, such as a null discountItems or a missing index, is
            // caught and ignored. The row then keeps whatever it showed before.
            try {
                val discountItem = discountDeal.discountItems!![position]
                val product = discountDeal.discountedProducts[position]

                productHolder.bind(discountItem, product)
            } catch (ex: Throwable) {
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.product_deal_discounted_item, parent, false)
            return ProductViewHolder(view)
        }

        /**
         * RecyclerView's default payload overload forwards to the two-argument onBindViewHolder,
         * so super binds the row once and it is bound again below.
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            val productHolder = holder as ProductViewHolder
            super.onBindViewHolder(productHolder, position, payloads)

            try {
                val discountItem = discountDeal.discountItems!![position]
                val product = discountDeal.discountedProducts[position]

                productHolder.bind(discountItem, product)
            } catch (ex: Throwable) {
            }
        }
    }

    /**
     * Runs after every view field and selectedCount are initialized, since Kotlin follows
     * declaration order.
     */
    init {
        discountedProductsAdapter = DiscountedProductsAdapter()

        // set the title
        titleView?.text = discountDeal.label

        // selectedCount starts as the sum of each product's itemCountWithoutUnit; counts of 1, 0
        // and 2 give 3. The cap checks and the quantity label compare against this total.
        for(product in discountDeal.discountedProducts){
            selectedCount+=product.itemCountWithoutUnit()
        }

        // set the subtitle
        val subtitle= when {
            // isDiscount is tested first, so a deal marked both discount and free gets the
            // discount subtitle. A deal with neither flag gets an empty subtitle.
            discountDeal.isDiscount -> {
                windowContext.getString(R.string.discount_product_price_applied)
            }
            // For free deals, finalStep asks for a selection and choice deals say selection is
            // optional. Any other free deal hides the quantity view and reports the product as
            // already selected.
            discountDeal.isFreeProduct -> {
                if(finalStep) windowContext.getString(R.string.select_free_product)
                else {
                    if(discountDeal.isChoiceOrDiscount()) windowContext.getString(R.string.select_free_product_not_required)
                    else{
                        quantityView?.visibility=View.GONE
                        windowContext.getString(R.string.free_product_selected)
                    }
                }
            }
            else -> {
                ""
            }
        }
        subtitleView?.text = subtitle
       // Only choice-or-discount deals show the selected/cap label; other deals hide it.
       if(discountDeal.isChoiceOrDiscount()){
            updateQuantityLabel()
            quantityView?.visibility=View.VISIBLE
        }else{
           quantityView?.visibility=View.GONE
       }

        // Sets the initial button texts and callbackResult from the summed selectedCount before
        // the listeners are attached.
        updateActionButtons()

        // if Proceed button
        confirmButton?.setOnClickListener(MultiClickListener2(this, 1))

        // if Remove button
        secondaryButton?.setOnClickListener(SecondaryButtonClickListener(this, 0))

        // dismiss
        setOnDismissListener(DealDismissListener(this))

        // The adapter is attached last, so the first row binds already see the summed
        // selectedCount.
        productList?.apply{
            layoutManager = LinearLayoutManager(context)
            adapter= discountedProductsAdapter
        }
    }

    /**
     * Recomputes both button texts and callbackResult from readOnly, skipAllowed,
     * hasQuantityLimit, the deal type and selectedCount. For example, a choice deal with
     * selectedCount 0 and skipAllowed true gets the confirm text on a grey background and Skip.
     * With selectedCount 2, it gets the confirm text and Proceed.
     */
    fun updateActionButtons() {
        // The red background is reset on every call, so a grey background set on an earlier call
        // does not stick once the selection changes.
        confirmButton?.setBackgroundResource(R.drawable.red_gradient)
        val confirmTextResId = R.string.next_in_free_layout
        // With a quantity limit, choice deals show the clear text on the secondary button only
        // while something is selected; other deals show the next text there.
        if(hasQuantityLimit) {
            if (discountDeal.isChoiceOrDiscount()) {
                if (selectedCount > 0) secondaryButton?.setText(R.string.discount_clear)
                else secondaryButton?.text = ""
            } else {
                secondaryButton?.text = windowContext.getString(R.string.next_in_free_layout)
            }
        }
        // skipAllowed overrides any secondary text chosen above with the clear text.
        if(skipAllowed) secondaryButton?.text = windowContext.getString(R.string.clear_in_free_layout)
        // Read-only dialogs show the okay text, clear the secondary text and leave callbackResult
        // unchanged.
        if(readOnly) {
            confirmButton?.text = windowContext.getString(R.string.okay_button)
            secondaryButton?.text = null
        }
        else if (locked) {
            confirmButton?.text = windowContext.getString(R.string.dialog_deal_confirm)
            secondaryButton?.text = null
        }
        else if (!discountDeal.isChoiceOrDiscount() || selectedCount > 0) {
            // Non-choice deals, and choice deals with a selection, get the confirm text and
            // Proceed.
            confirmButton?.text = windowContext.getString(R.string.dialog_deal_confirm)
            callbackResult = DealCallbackResult.Proceed
        } else if (discountDeal.isChoiceOrDiscount()) {
            if(skipAllowed) {
                if(selectedCount < 1){
                    confirmButton?.text = windowContext.getString(R.string.dialog_deal_confirm)
                    confirmButton?.setBackgroundResource(R.drawable.grey_gradient)
                }
                else{
                    confirmButton?.text = windowContext.getString(confirmTextResId)
                }
            }
            else if(!hasQuantityLimit){
                confirmButton?.text = windowContext.getString(R.string.continue_removing_item)
            }
            else {
                confirmButton?.text = windowContext.getString(confirmTextResId)
            }
            callbackResult = DealCallbackResult.Skip
        }else{
            confirmButton?.text = windowContext.getString(R.string.okay_button)
            callbackResult = DealCallbackResult.Proceed
        }
    }

    /**
     * Writes the selected/cap label, for example 2/3. In read-only mode it first zeroes the shared
     * selectedCount, and that zero persists for every later reader.
     */
    fun updateQuantityLabel(){
        if(readOnly) selectedCount=0
        val quantityLabel = "$selectedCount" + "/" + "${discountDeal.discountProductCapLimit}"
        quantityView?.text = quantityLabel
    }

    /**
     * Each call stores a new object in hideToken before the base hide runs, so every hide has a
     * distinct token.
     */
    override fun hide(): Pair<Boolean, Throwable?> {
        hideToken = Any()
        return super.hide()
    }


    /**
     * Container layout the base dialog inflates for this deal dialog.
     */
    override fun getContainerLayout(): Int {
        return R.layout.alert_dialog_fr_pl_deal_redeem
    }

}
