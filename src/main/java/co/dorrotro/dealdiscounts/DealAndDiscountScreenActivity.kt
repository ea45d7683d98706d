/*
 * Shows a strip of deals and discounts, either the single DiscountModel passed in the launch
 * intent or every deal from ServicesModel, with an exchange-rate line above it. onCreate reads the
 * intent, fills binding.strip and registers a CurrencyRates observer that updates upperInfoView.
 * When TabHandler reports that a product was selected or is unavailable, the activity adds a
 * OneShotRunnablePayload to the inherited oneShotRunnablePayloads list and then starts
 * MainActivity. A dismissed deal is routed through onDealConfirmed with a PromoCallback.
 */
package co.dorrotro.dealdiscounts

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.base.activity.MyAppCompatActivity.OneShotRunnablePayload
import co.dorrotro.base.activity.MyAppCompatActivity.OneShotRunnablePayload.Type
import co.dorrotro.databinding.ActivityDealAndDiscountScreenBinding
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject
import currency.CurrencyRates
import currency.ExchangeResponse
import app.sysabex.DealArgsHandler
import app.sysabex.IntentExtras
import sysabex.PromoCallback
import app.sysabex.ShowAlternativesAction
import app.sysabex.ShowDealCouponAction
import app.sysabex.ViewDealProductAction
import kotlin.math.roundToInt

class DealAndDiscountScreenActivity : MyAppCompatActivity(), TabHandler.DealActionListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Starts the screen with FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is
     * not an Activity. The model is stored under the same key that onCreate reads below API 33,
     * and a null model makes the screen list all deals.
     */
    object Launcher{
        fun `do`(context: Context, discountModel: DiscountModel? = null ) {
            Intent(context, DealAndDiscountScreenActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("0xbabe", discountModel)
                putExtra("0xface", null as String?)
                context.startActivity(this)
            }
        }
    }
    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDealAndDiscountScreenBinding

    override fun onDealSelected(deal: DiscountModel) {
        TODO("Not yet implemented")
    }

    /**
     * Only runs the callback, so the effect of a confirmation comes entirely from the callback
     * that the caller passes in.
     */
    override fun onDealConfirmed(
        tabHandler: TabHandler, viaRedeem: Boolean, deal: DiscountModel,
        valueToAdjustDiscount: Int, callback: () -> Unit,
    ) {
        callback.invoke()
    }

    override fun onBundleChanged(
        tabHandler: TabHandler, pageData: DiscountModel?,
        selectedProducts: ArrayList<*>?, couponId: String?, onItemAddedManuallyToCart: Boolean,
    ) {
        TODO("Not yet implemented")
    }

    override fun getScreenName(): String {
        return "Deal and Discounts Screen"
    }

    /**
     * Queues a SHOW_PRODUCT_ALTERNATIVES payload that carries the product at index 0 and a coupon
     * action, and only then starts MainActivity.
     */
    override fun onProductUnavailable(tabHandler: TabHandler, product: MenuItemObject) {
        oneShotRunnablePayloads.add(OneShotRunnablePayload(Type.SHOW_PRODUCT_ALTERNATIVES,null, ShowAlternativesAction(product,0),ShowDealCouponAction()))
        startActivity(Intent(this, MainActivity::class.java))

    }

    override fun onProductSelected(
        tabHandler: TabHandler, deal: DiscountModel,
        product: MenuItemObject,
    ) {
        // Queues a payload that carries both the deal and a product view action, so the product
        // can be reopened inside its deal, and then starts MainActivity.
        oneShotRunnablePayloads.add(OneShotRunnablePayload(Type.DEAL_DISCOUNT_RELAUNCH_PRODUCT_FRAGMENT,deal,
            ViewDealProductAction(product, deal),
            DealArgsHandler(0)))
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun onDealDismissed(
        tabHandler: TabHandler, viaRedeem: Boolean, deal: DiscountModel,
        valueToAdjustDiscount: Int,
    ) {
        // Bundles the redeem flag, deal, handler and this activity into a PromoCallback;
        // onDealConfirmed runs it at once.
        val promoCallBack = PromoCallback(
            viaRedeem, deal, tabHandler, this
        )
        onDealConfirmed(tabHandler, viaRedeem, deal, valueToAdjustDiscount, promoCallBack)
    }

    override fun onDealViewed(tabHandler: TabHandler, discountModel: DiscountModel) {
    }

    override fun onDealRemoved(tabHandler: TabHandler, pageData: DiscountModel) {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deal_and_discount_screen)
        val strip = binding.strip
        // On API 33 and later the model comes from IntentExtras.getOrderData; older versions use
        // getSerializableExtra, which is deprecated from API 33.
        val dealModel = if (Build.VERSION.SDK_INT >= 33) {
            IntentExtras.getOrderData(intent) as DiscountModel?
        }else {
            intent.getSerializableExtra("0xbabe") as DiscountModel?

        }
        // The boolean argument dealModel != null marks single-deal mode. Images are resized to a
        // third of the screen width by 140dp, so a 1080px-wide screen gives 360px. The lambda
        // shows noActiveDealsTv with whatever flag the strip reports.
        strip.executeDealsData(this, this, dealModel?.id, dealModel?.let { listOf(it) } ?: co.dorrotro.ui.model.ServicesModel.instance().dealsAndDiscounts, // the deal, else all
            dealModel != null, binding.recyclerView, com.facebook.imagepipeline.common.ResizeOptions(resources.displayMetrics.widthPixels / 3, co.dorrotro.utils.Utilities.dpToPx(140)),
            false, { binding.noActiveDealsTv.isVisible = it }, false, false, false)

        // Bound to lifeCycleOwner, so updates follow this screen's lifecycle.
        CurrencyRates.observeRates(lifeCycleOwner, ::onCurrencyExchangeDataReceivedFromApi)
    }

    /**
     * A failed response hides the panel. A successful response with null data or inner data leaves
     * the panel as it was.
     */
    private fun onCurrencyExchangeDataReceivedFromApi(responsePair: Pair<ExchangeResponse?, Boolean>) {
        val (data, success) = responsePair
        if(success) {
            data?.data?.let {
                // Both rates are rounded with roundToInt, so 3.6 becomes 4. Any missing rate or
                // ISO code appears as the text "null" in the string template.
                val fromRate = it.baseCurrency?.getExchangeRate()?.let { rate -> rate.roundToInt() }
                val toRate = it.quoteCurrency?.exchangeRate?.let { rate -> rate.roundToInt() }
                val fromCurrency = it.quoteCurrency?.iso
                val toCurrency = it.baseCurrency?.getIso()
                val exchangeRateText = "$toRate $fromCurrency = $fromRate $toCurrency"

                val child = binding.upperInfoView.findViewById<TextView>(R.id.exchangeRateText)
                child?.text = exchangeRateText
                // success is always true on this path, so this makes the panel visible.
                binding.upperInfoView.isVisible = success
            }
        }else{
            binding.upperInfoView.isVisible =false
        }
    }

}
