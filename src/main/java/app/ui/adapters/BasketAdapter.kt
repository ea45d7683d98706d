/*
 * Renders the basket as a RecyclerView list in which each row is either a menu item or a summary
 * line such as a delivery deal, card commission, wallet deduction or surcharge. onBindViewHolder
 * first resets recycled views and fills label, quantity and image. It then sets the price in
 * several passes, and later type-specific blocks overwrite the text that earlier ones wrote, so
 * their order decides what is shown. When dual currency is on, a second price in parentheses goes
 * into the dual price view, converted with CurrencyRates.rate or the row's own exchange rate.
 * Finally each row's background and margins are picked from its neighbours, with view type 12
 * acting as the group break.
 */
package app.ui.adapters

import strings.StringUtils as CurrencyFormatter
import strings.StringUtils as StringUtils2
import strings.StringUtils as ObjectStringFormatter
import app.callbacks.MultiClickListener
import app.home.ServiceListAdapter
import androidx.core.content.ContextCompat as ColorResolver
import co.dorrotro.R
import co.dorrotro.formatFreePrice
import co.dorrotro.formatPriceWithPercentOff
import co.dorrotro.applyGreyStrikeColor
import co.dorrotro.fragments.ClickActionListener
import co.dorrotro.dualCurrency.Currency
import co.dorrotro.pojos.WalletDeduction
import co.dorrotro.pojos.services.CalculateBasketProductItem
import co.dorrotro.pojos.services.DeliveryCharges
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.BasketItem
import co.dorrotro.ui.model.IProductItem
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.Utilities
import com.facebook.drawee.view.SimpleDraweeView
import currency.CurrencyRates
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapts a list of IProductItem rows onto one shared row layout; the nullable context and items
 * are handed straight to ServiceListAdapter.
 */
class BasketAdapter(context: Context?, items: List<IProductItem?>?) :
    ServiceListAdapter<IProductItem>(context, items) {
    /**
     * Re-reads model on every access instead of caching it, so the dual-currency and
     * active-service checks below see its value at bind time.
     */
    private val servicesModel: ServicesModel get() = model

    /** Shows the given lines (the basket's list, kept live). */
    fun replaceItems(list: List<IProductItem?>) {
        // Assigns the reference, not a copy; notifyDataSetChanged then rebinds every visible row
        // because no per-item change is reported.
        items = list
        notifyDataSetChanged()
    }

    /**
     * The view type i is ignored: type 1 and type 12 rows both inflate basket_list_item and differ
     * only in how neighbouring rows choose their background shape.
     */
    override fun createViewHolder(i: Int, inflater: LayoutInflater, root: ViewGroup): RecyclerView.ViewHolder {
        return BasketViewHolder(inflater.inflate(R.layout.basket_list_item, root, false))
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Collapses every type except 12 to 1, so the padding logic in onBindViewHolder only has
        // to ask whether a neighbour is a type-12 row.
        return if (item.itemViewType != 12) 1 else 12
    }

    /**
     * Holders of any other class are ignored. The pricing blocks below all write to the same
     * priceView and dualPriceView, so moving a block changes which text wins.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BasketViewHolder) {
            // Set only by branches that have a second-currency amount to show; when it stays false
            // the dual price view is hidden in the dual-currency branch.
            var dual_price_used: Boolean = false
            val h: BasketViewHolder = holder
            val item = getItem(position)
            // Recycled holders may still show a previous menu item's quantity, image or
            // customizations, so all three are hidden first and shown again only for a
            // MenuItemObject that has the data.
            h.quantityView.setVisibility(View.GONE)
            h.imageView.setVisibility(View.GONE)
            h.customizationsView?.setVisibility(View.GONE)
            if (item is MenuItemObject) {
                if (item.itemQty != null) {
                    if (h.quantityView != null) {
                        h.quantityView.setVisibility(View.VISIBLE)
                        h.quantityView.setText(item.itemQty)
                    }
                }
                if (item.itemImageUrl != null && h.quantityView != null) {
                    val itemImageUrl: String? = item.itemImageUrl
                    val imageView: SimpleDraweeView = h.imageView
                    imageView.setImageURI(itemImageUrl)
                    imageView.setVisibility(View.VISIBLE)
                }
                // An empty customization string means there are none, and the view stays hidden
                // from the reset above.
                val selectedCustomizations: String = item.selectedCustomizations
                if (!selectedCustomizations.isEmpty()) {
                    if (h.customizationsView != null) {
                        h.customizationsView.setText(selectedCustomizations)
                        h.customizationsView.setVisibility(View.VISIBLE)
                    }
                }
            }
            h.labelView.setText(item.itemLabel)
            // Only SPECIAL and SURCHARGE_APPLIED rows get a colour here: a BasketItem's own
            // labelColor when it has one, otherwise color_price_color. Surcharge rows are
            // recoloured again further down.
            if (item.itemViewType == BasketItem.SPECIAL || item.itemViewType == BasketItem.SURCHARGE_APPLIED) {
                if (item is BasketItem) {
                    if (item.hasLabelColor()) {
                        h.labelView.setTextColor(
                            ColorResolver.getColor(
                                context,
                                item.labelColor
                            )
                        )
                    } else {
                        h.labelView.setTextColor(
                            ColorResolver.getColor(
                                context,
                                R.color.color_price_color
                            )
                        )
                    }
                } else {
                    h.labelView.setTextColor(ColorResolver.getColor(context, R.color.color_price_color))
                }
            }

            /*
			Larger label and price for the TOTAL row.
			 */
            if (item.itemLabel.equals("TOTAL", ignoreCase = true)) {
                // Matched case-insensitively, so "Total" also qualifies; the else branch restores
                // 14sp for holders that last showed the total row.
                h.labelView.setTextSize(18f)
                h.labelView.setTextColor(ColorResolver.getColor(context, R.color.text_color))
                h.priceView.setTextSize(18f)
            } else {
                h.labelView.setTextSize(14f)
                h.priceView.setTextSize(14f)
            }
            // A null price skips all currency and deal handling below, and only the type-specific
            // blocks that follow can then set priceView.
            val itemPrice: SpannableString? = item.getItemPrice(context)
            if (itemPrice != null) {
                h.priceView.setText(item.getItemPrice(context))
                h.priceView.setVisibility(View.VISIBLE)
                // Stays 0.0 unless a BasketItem with USD/LBP conversion supplies its raw price; it
                // is the amount formatted as LBP when no dualPrice string was built.
                var rawPrice = 0.0
                if (ServicesModel.instance().enableDualCurrency) {
                    var dualPrice: String? = null
                    var showMinus = false
                    if (item is MenuItemObject) {
                        val menuItem: MenuItemObject = item
                        val dealPrice: CalculateBasketProductItem? = menuItem.dealPrice
                        if (dealPrice != null) {
                            val discountedPrice: Double? = dealPrice.discountedPrice
                            if (discountedPrice != null) {
                                // A zero discounted price shows the free-price text and leaves
                                // dual_price_used false, so no bracketed second price appears.
                                if (discountedPrice == 0.0) {
                                    h.priceView.setText(
                                        formatFreePrice(
                                            context,
                                            menuItem, false, true
                                        )
                                    )
                                } else {
                                    h.priceView
                                        .setText(
                                            formatPriceWithPercentOff(
                                                context,
                                                menuItem,
                                                menuItem.dealPrice
                                            )
                                        )
                                    // Converts the deal amount both ways with one rate: with
                                    // amount 10 and rate 100 the LBP string formats 1000 and the
                                    // USD string 0.1. The item's currency then picks the other one
                                    // as the bracketed price, so a USD item shows LBP and any
                                    // other shows USD.
                                    val amount: Double = dealPrice.discountedPrice!!
                                    val model: ServicesModel = ServicesModel.instance()
                                    if (model.enableDualCurrency) {
                                        val lebanesePound: Currency? = Utilities.lbpCurrency(false)
                                        // hideDecimals is set from the model before each formatter
                                        // is built from the Currency; the !! throws if Utilities
                                        // returns no currency.
                                        lebanesePound!!.hideDecimals = (
                                            model.hideDecimals(context, lebanesePound.symbol)
                                        )
                                        val usDollar: Currency? = Utilities.usdCurrency(false)
                                        usDollar!!.hideDecimals = (
                                            model.hideDecimals(context, usDollar.symbol)
                                        )
                                        val lbp: String? = Utilities.currencyFormatter(context, lebanesePound)
                                            .format(amount * CurrencyRates.rate)
                                        val usd: String? = Utilities.currencyFormatter(context, usDollar)
                                            .format(amount / CurrencyRates.rate)
                                        val menuItemCurrency: Currency? = menuItem.currency
                                        // menuItem.currency must be non-null here or the !!
                                        // throws.
                                        dualPrice = if (CurrencyRates.isUsDollar(menuItemCurrency!!.iso)) lbp else usd
                                    } else {
                                        dualPrice = Utilities.currencyFormatter(
                                            context, menuItem.service.currency,
                                            false
                                        ).format(amount)
                                    }
                                    dual_price_used = true
                                }
                            } else {
                                // A deal without a discounted price still flags the dual view but
                                // leaves dualPrice null, so the fallback below formats rawPrice,
                                // which is 0.0 for a menu item.
                                dual_price_used = true
                            }
                        } else {
                            // Without a deal the item supplies both strings: first becomes the
                            // main price and second the bracketed one.
                            val itemTotalPrice: Pair<String?, String?> =
                                menuItem.getTotalItemPriceInUsdAndLbpCurrency(context)
                            h.priceView.setText(itemTotalPrice.first)
                            dualPrice = itemTotalPrice.second
                            dual_price_used = true
                        }
                    } else if (item is BasketItem) {
                        // Example: rawPrice 5000 with rate 100 shows 50 formatted with "$",
                        // prefixed by "-" when showMinusSign is set, while the bracket formats
                        // 5000 as LBP through the rawPrice fallback.
                        if (item.showUsdLBPConversion) {
                            rawPrice = item.rawPrice
                            val priceUsd: String? = Utilities.formatUsd(rawPrice / CurrencyRates.rate, "$")
                            showMinus = item.showMinusSign
                            h.priceView.setText(if (showMinus) "-$priceUsd" else priceUsd)
                            dual_price_used = true
                        }
                    }
                    if (dual_price_used) {
                        // dualPrice is non-null only after the menu-item branches; otherwise
                        // rawPrice is formatted as LBP.
                        val text: String? = if (dualPrice != null) dualPrice else Utilities.formatAmount(
                            context, rawPrice, "LBP", true
                        )
                        // showMinus is set only by the BasketItem branch, so menu-item dual prices
                        // always use the plain "(" opening piece.
                        h.dualPriceView.setText(if (showMinus) ObjectStringFormatter.format("(-", text, ")") else ObjectStringFormatter.format("(", text, ")"))
                        h.dualPriceView.setVisibility(View.VISIBLE)
                    } else {
                        h.dualPriceView.setVisibility(View.GONE)
                    }
                } else {
                    // Single-currency mode: the dual view is always hidden and only menu items
                    // change the price text, by deal or by country.
                    h.dualPriceView.setVisibility(View.GONE)
                    if (item is MenuItemObject) {
                        val menuItem: MenuItemObject = item
                        val dealPrice: CalculateBasketProductItem? = menuItem.dealPrice
                        if (dealPrice != null) {
                            val discountedPrice: Double? = dealPrice.discountedPrice
                            // A deal with a null discounted price leaves the text from
                            // getItemPrice in place.
                            if (discountedPrice != null) {
                                if (discountedPrice == 0.0) {
                                    h.priceView.setText(
                                        formatFreePrice(
                                            context,
                                            menuItem, false, true
                                        )
                                    )
                                } else {
                                    h.priceView.setText(
                                        formatPriceWithPercentOff(
                                            context, menuItem,
                                            menuItem.dealPrice
                                        )
                                    )
                                }
                            }
                        } else {
                            // In Lebanon only the first string of the pair is shown; elsewhere the
                            // generic item price is written again.
                            if (CountryManager.SelectedCountryHelper.isLebanon()) {
                                h.priceView.setText(
                                    menuItem.getTotalItemPriceInUsdAndLbpCurrency(
                                        context
                                    ).first
                                )
                            } else {
                                h.priceView.setText(item.getItemPrice(context))
                            }
                        }
                    }
                }
            }
            // Commission rows replace the label and price set above; the info button is shown and
            // wired only in dual-currency mode.
            if ((item.itemViewType == BasketItem.COMMISSION_ON_INTERNATIONAL_CARDS) && (item is BasketItem)) {
                h.labelView.text = item.label
                if (servicesModel.enableDualCurrency) {
                    h.infoButton.setVisibility(View.VISIBLE)
                    h.infoButton.setOnClickListener(MultiClickListener(this, 3))
                }
                // The commission is formatted as an LBP amount and converted with
                // CurrencyRates.rate, not the row's exchangeRate: 3000 at rate 100 gives a USD
                // text of 30.
                val formattedCommission: String? = Utilities.formatAmount(
                    context,
                    item.commissionOnInternationalCards, "LBP", true
                )
                if (servicesModel.enableDualCurrency) {
                    var formattedPriceUsd: String? = Utilities.formatUsd(
                        item.commissionOnInternationalCards / CurrencyRates.rate,
                        "$"
                    )
                    val dualPrice: String?
                    if (item.showMinusSign) {
                        // With showMinusSign both strings carry the minus: the bracket opens with
                        // "(-" and the USD text gets a "-" prefix.
                        dualPrice = ObjectStringFormatter.format("(-", formattedCommission, ")")
                        formattedPriceUsd = "-$formattedPriceUsd"
                    } else {
                        dualPrice = ObjectStringFormatter.format("(", formattedCommission, ")")
                    }
                    // With conversion on, USD is the main price and LBP the bracketed second
                    // price; without it the bracketed LBP text becomes the only price shown.
                    if (item.showUsdLBPConversion) {
                        h.priceView.text = formattedPriceUsd
                        h.dualPriceView.text = dualPrice
                        h.dualPriceView.visibility = View.VISIBLE
                    } else {
                        h.dualPriceView.visibility = View.GONE
                        h.priceView.text = dualPrice
                    }
                } else {
                    val formatAmount: String? = if (item.showMinusSign) CurrencyFormatter.concat(
                        "-", formattedCommission
                    ) else formattedCommission
                    h.priceView.text = formatAmount
                    h.dualPriceView.visibility = View.GONE
                }
            }
            // Wallet rows use a fixed label and a yellow label colour, and in dual-currency mode
            // the info button's listener is given this item.
            if ((item.itemViewType == BasketItem.WALLET_DEDUCTIONS) && (item is BasketItem)) {
                h.labelView.setText(R.string.dorrotro_wallet)
                if (servicesModel.enableDualCurrency) {
                    h.infoButton.setVisibility(View.VISIBLE)
                    h.infoButton.setOnClickListener(ClickActionListener(1, this, item))
                }
                h.labelView.setTextColor(ColorResolver.getColor(context, R.color.dorrotro_wallet_yellow))
                if (servicesModel.enableDualCurrency) {
                    // Both totals come from WalletDeduction helpers using the row's own
                    // exchangeRate rather than CurrencyRates.rate.
                    val totalDeduction: Double = WalletDeduction.Companion.sumOfWalletDeductionsInLBP(
                        item.deductionsFromWallets,
                        item.exchangeRate
                    )
                    val totalDeductionUsd: Double = WalletDeduction.Companion.sumOfWalletDeductionsInUSD(
                        item.deductionsFromWallets,
                        item.exchangeRate
                    )
                    val formattedTotalDeduction: String? = Utilities.formatAmount(
                        context, totalDeduction,
                        "LBP", true
                    )
                    var formattedTotalDeductionUsd: String? = Utilities.formatUsd(
                        totalDeductionUsd,
                        "$"
                    )
                    val dualPrice: String?
                    if (item.showMinusSign) {
                        dualPrice = ObjectStringFormatter.format("(-", formattedTotalDeduction, ")")
                        formattedTotalDeductionUsd = "-$formattedTotalDeductionUsd"
                    } else {
                        dualPrice = ObjectStringFormatter.format("(", formattedTotalDeduction, ")")
                    }
                    if (item.showUsdLBPConversion) {
                        h.priceView.text = formattedTotalDeductionUsd
                        h.dualPriceView.text = dualPrice
                        h.dualPriceView.visibility = View.VISIBLE
                    } else {
                        h.dualPriceView.visibility = View.GONE
                        h.priceView.text = dualPrice
                    }
                } else {
                    val totalDeduction: Double =
                        WalletDeduction.Companion.sumOfWalletDeductions(item.deductionsFromWallets)
                    // The symbol comes from the first deduction, so this branch needs a non-empty
                    // deduction list; index 0 of an empty list throws.
                    val currency: String? = item.deductionsFromWallets[0].formatCurrencySymbol()
                    val formattedTotalDeduction: String? =
                        Utilities.formatAmount(context, totalDeduction, currency, false)
                    val formatAmount: String? = if (item.showMinusSign) CurrencyFormatter.concat(
                        "-",
                        formattedTotalDeduction
                    ) else formattedTotalDeduction
                    h.priceView.setText(formatAmount)
                    h.dualPriceView.visibility = View.GONE
                }
            }
            if (null != h.dualPriceView) {
                // Reset on every bind after all the branches that write dual text.
                h.dualPriceView.setTextColor(Color.BLACK)
            }
            // The cast throws ClassCastException if a non-BasketItem reports SURCHARGE_APPLIED;
            // the label colour set earlier for this type is replaced by
            // surcharge_default_label_color.
            if (item.itemViewType == BasketItem.SURCHARGE_APPLIED) {
                h.labelView.setTextColor(ColorResolver.getColor(context, R.color.surcharge_default_label_color))
                val basicItem: BasketItem = item as BasketItem
                if (servicesModel.enableDualCurrency) {
                    val surchargeLbp: String? = Utilities.formatAmount(
                        context,
                        basicItem.surcharge.toDouble(), "LBP", true
                    )
                    // Unlike the commission, the surcharge is converted with the row's own
                    // exchangeRate: 2000 over a rate of 100 gives 20 formatted with "$". No minus
                    // sign is ever added here.
                    val surchargeUsd: String? = Utilities.formatUsd(
                        (basicItem.surcharge / basicItem.exchangeRate),
                        "$"
                    )
                    val dualPrice: String? = ObjectStringFormatter.format("(", surchargeLbp, ")")
                    if (basicItem.showUsdLBPConversion) {
                        h.priceView.text = surchargeUsd
                        h.dualPriceView.text = dualPrice
                        // priceView is made visible here as well, because a null getItemPrice
                        // skips the block that would otherwise show it.
                        h.priceView.visibility = View.VISIBLE
                        h.dualPriceView.visibility = View.VISIBLE
                    } else {
                        h.dualPriceView.visibility = View.GONE
                        h.priceView.text = dualPrice
                    }
                } else {
                    // Without dual currency the surcharge is formatted unconverted, with the
                    // model's currency symbol.
                    h.priceView.setText(
                        Utilities.formatUsd(
                            basicItem.surcharge.toDouble(),
                            ServicesModel.instance().getCurrencySymbol(context)
                        )
                    )
                    h.priceView.setVisibility(View.VISIBLE)
                    h.dualPriceView.setVisibility(View.GONE)
                }
            }
            if (item !is MenuItemObject) {
                // Every non-menu row's final price text is restyled; toString drops any spans
                // already on it, so only the spans from applyBoldAndSizeSpanToString remain. The
                // delivery-deal spans below come after this step and so survive it.
                val priceText: CharSequence? = h.priceView.text
                val spannableString: SpannableString? = MenuItemObject.applyBoldAndSizeSpanToString(
                    context,
                    priceText.toString(), 1.0f
                )
                h.priceView.text = spannableString
            }
            /**
             * strikes through the delivery price and appends a blue, bold "Free"
             */
            if (item is BasketItem && item.type == BasketItem.DELIVERY_CHARGES_DEAL) {
                // Needs both the row's delivery charges and an active service; if either is null,
                // the text from the earlier steps stays.
                val deliveryZoneDeal: DeliveryCharges? = item.deliveryCharges
                val service: ServiceObject? = servicesModel.activeService
                if (deliveryZoneDeal != null && service != null) {
                    val priceUsd: Double = deliveryZoneDeal.actualPrice
                    val currency: Currency? = service.currency
                    // The service's currency ISO code is passed as the symbol, and the !! throws
                    // when the service has no currency.
                    val text: String? = Utilities.formatUsd(priceUsd, currency!!.iso)
                    val priceUsdStr: String? = text
                    val spannableText: SpannableString? = SpannableString(priceUsdStr)
                    spannableText!!.setSpan(
                        StrikethroughSpan(),
                        0,
                        priceUsdStr!!.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        priceUsdStr.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableText.applyGreyStrikeColor()
                    val newBudgetPriceUsdStr: String = "Free"
                    val builder: SpannableStringBuilder =
                        SpannableStringBuilder(spannableText).append(" " + newBudgetPriceUsdStr)
                    // Spans cover the appended space plus word: for a struck price of length 5 the
                    // builder is 10 chars long, and colour and bold run from 5 to 10.
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#37AFFF")),
                        spannableText.length,
                        spannableText.length + 1 + newBudgetPriceUsdStr.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        spannableText.length,
                        spannableText.length + 1 + newBudgetPriceUsdStr.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The size span runs from the start up to the index that indexOfChar(builder,
                    // ' ', 0, 6) returns, inclusive at both ends.
                    builder.setSpan(
                        RelativeSizeSpan(0.84f),
                        0,
                        StringUtils2.indexOfChar(builder, ' ', 0, 6),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    h.priceView.text = builder
                }
            }
            // Runs after every branch has written the dual text, so the bold currency-symbol span
            // applies to the final string; hidden dual views are skipped.
            if (h.dualPriceView != null && h.dualPriceView.getVisibility() == View.VISIBLE) {
                val priceText: CharSequence? = h.dualPriceView.text
                val spannableString: SpannableString? = MenuItemObject.applyBoldSpanToCurrencySymbol(
                    context,
                    priceText.toString()
                )
                h.dualPriceView.text = spannableString
            }
            var shouldRemovePaddings: Boolean
            // A row closes its group when it is the last row or the next row is type 12, and it
            // opens one when it is the first row or follows a type-12 row.
            shouldRemovePaddings =
                position == items.size - 1 || (position + 1 < items.size && getItemViewType(position + 1) == 12)
            var shouldiAddTopPadding: Boolean
            shouldiAddTopPadding =
                position == 0 || (position - 1 >= 0 && getItemViewType(position - 1) == 12)
            val divider: View = h.dividerView
            val container: RelativeLayout = h.container
            // Example with three rows, none of type 12: row 0 opens (top rounded, 2dp top margin,
            // no divider), row 1 is neither (white, no margins, divider), and row 2 closes (bottom
            // rounded, 2dp bottom margin, divider). A single-row list hits both flags and is fully
            // rounded with no divider.
            if (shouldiAddTopPadding && shouldRemovePaddings) {
                container.setBackground(ColorResolver.getDrawable(context, R.drawable.all_rounded_shape))
                (container.getLayoutParams() as RelativeLayout.LayoutParams).setMargins(
                    Utilities.dp(0),
                    Utilities.dp(2), Utilities.dp(0), Utilities.dp(2)
                )
                divider.setVisibility(View.GONE)
            } else if (shouldiAddTopPadding) {
                container.setBackground(ColorResolver.getDrawable(context, R.drawable.top_rounded_shape))
                (container.getLayoutParams() as RelativeLayout.LayoutParams).setMargins(
                    Utilities.dp(0),
                    Utilities.dp(2), Utilities.dp(0), 0
                )
                divider.setVisibility(View.GONE)
            } else if (shouldRemovePaddings) {
                container.setBackground(ColorResolver.getDrawable(context, R.drawable.bottom_rounded_shape))
                (container.getLayoutParams() as RelativeLayout.LayoutParams).setMargins(
                    Utilities.dp(0),
                    0, Utilities.dp(0), Utilities.dp(2)
                )
                divider.setVisibility(View.VISIBLE)
            } else {
                // Margins are set in every branch, since a recycled holder may still carry an edge
                // row's margins.
                container.setBackground(ColorResolver.getDrawable(context, R.color.solid_white_bkg))
                (container.getLayoutParams() as RelativeLayout.LayoutParams).setMargins(
                    Utilities.dp(0),
                    0, Utilities.dp(0), 0
                )
                divider.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Looks up each child view once per holder; itemView must be non-null or the !! throws.
     */
    inner class BasketViewHolder(itemView: View?) : ServiceItemHolder(itemView!!) {
        val labelView: TextView
        val quantityView: TextView
        val priceView: TextView
        val imageView: SimpleDraweeView
        val container: RelativeLayout
        val dividerView: View
        /**
         * The only child declared nullable, and the bind code null-checks it before each use.
         */
        val customizationsView: TextView?
        val dualPriceView: TextView
        val infoButton: ImageView

        init {
            labelView = itemView!!.findViewById(R.id.label)
            quantityView = itemView.findViewById(R.id.quantity)
            priceView = itemView.findViewById(R.id.price)
            imageView = itemView.findViewById(R.id.item_thumbnail)
            container = itemView.findViewById(R.id.container)
            dividerView = itemView.findViewById(R.id.dividerView)
            customizationsView = itemView.findViewById(R.id.item_customizations)
            dualPriceView = itemView.findViewById(R.id.dual_price)
            infoButton = itemView.findViewById(R.id.info_btn)
        }
    }
}
