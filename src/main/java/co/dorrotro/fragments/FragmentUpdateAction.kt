/*
 * Refreshes the basket screen after a cart change, or for any kind other than 0 queues a gift
 * display task on a home fragment's worker. For kind 0 it recalculates the basket first, then
 * derives the view state from the services model: the upper and bottom notes, voucher header,
 * totals, both item lists, and the basket value deal. The deal step reads and writes the static
 * showBasketValueWarning flag and the fragment's pendingTag. Across refreshes these decide whether
 * a deal dialog is scheduled or the deal is removed. It ends by starting background work and
 * clearing updateInProgress.
 */
package co.dorrotro.fragments

import android.view.View
import actions.DialogDismissRunnable
import app.ui.base.NavBarFragment
import co.dorrotro.R
import co.dorrotro.analytics.AnalyticsAction
import co.dorrotro.ui.model.EventManager
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.Utilities
import formatting.FormatHelper
import strings.StringUtils as StringConcat
import strings.StringUtils as StringJoiner
import strings.StringUtils as StringUtils2
class FragmentUpdateAction(val fragment: NavBarFragment, val kind: Int) : Function0<Unit> {

    override fun invoke() {
        val navBarFragment = this.fragment
        when (this.kind) {
            0 -> {
                val basketFragment = navBarFragment as BasketFragment
                // 0 is View.VISIBLE, so the root layout is forced visible whenever it was hidden
                // or gone.
                if (basketFragment.binding.rootLayout.visibility != 0) {
                    basketFragment.binding.rootLayout.visibility = View.VISIBLE
                }
                val servicesModel = basketFragment.servicesModel
                // Must run before any subtotal, item count or deal check below, since those read
                // the values it computes.
                servicesModel.calculateBasket()
                // A non-blank special note on the active service replaces the variable-price
                // warning. The note is hidden (8, View.GONE) when neither applies.
                var upperNoteText: String? = if (servicesModel.hasVariablePrice()) basketFragment.getString(R.string.variable_price_warning) else null
                val specialNote = basketFragment.getActiveService().specialNote
                if (specialNote != null && !StringUtils2.isBlank(specialNote)) {
                    upperNoteText = basketFragment.getActiveService().specialNote
                }
                basketFragment.binding.upperNote.visibility = if (upperNoteText == null || StringUtils2.isBlank(upperNoteText)) 8 else 0
                basketFragment.binding.upperNote.text = upperNoteText
                // The bottom note starts hidden and is shown by only one of the two branches
                // below. The minimum-charge message takes priority over the free-delivery message.
                basketFragment.binding.bottomNote.visibility = View.GONE
                if (basketFragment.getActiveService().showMinimumCharge(servicesModel.subtotalPrice)) {
                    basketFragment.binding.bottomNote.visibility = View.VISIBLE
                    val textView = basketFragment.binding.bottomNote
                    val note: String
                    // The marketplace app type gets a label plus the service name before the
                    // amount. Every other type joins the minimum-charge label and amount with a
                    // space. Both paths require currencyFormat to be non-null.
                    if ("marketplace".equals(Utilities.appType, ignoreCase = true)) {
                        val minimumOrderLabel = basketFragment.getString(R.string.minimum_order_value_supermarket)
                        val str2 = basketFragment.getActiveService().name
                        val currencyFormat = basketFragment.currencyFormat!!
                        note = minimumOrderLabel + " " + str2 + ": " + FormatHelper.formatAmount(basketFragment.getActiveService().minimumCharge, "minimumCharge", currencyFormat)
                    } else {
                        val string2 = basketFragment.getString(R.string.min_charge)
                        val currencyFormat2 = basketFragment.currencyFormat!!
                        note = StringJoiner.join(string2, " ", FormatHelper.formatAmount(basketFragment.getActiveService().minimumCharge, "minimumCharge", currencyFormat2))
                    }
                    textView.text = note
                } else if (basketFragment.getActiveService().minimumTicketFreeDelivery > 0.0) {
                    basketFragment.binding.bottomNote.visibility = View.VISIBLE
                    val remaining = basketFragment.getActiveService().minimumTicketFreeDelivery - servicesModel.subtotalPrice.toDouble()
                    // Below 20% of the free-delivery minimum the "almost there" note is shown
                    val almostThreshold = basketFragment.getActiveService().minimumTicketFreeDelivery * 0.2
                    // With a free-delivery minimum of 100, the threshold is 20. A subtotal of 100
                    // or more gives the fully deliverable note. A subtotal of 85 leaves 15, under
                    // 20, so the almost note shows 15. A subtotal of 50 leaves 50, so the third
                    // note shows.
                    if (remaining <= 0.0) {
                        basketFragment.binding.bottomNote.text = Utilities.fromHtml(String.format(basketFragment.getString(R.string.fully_deliverable_note)))
                    } else if (remaining < almostThreshold) {
                        basketFragment.binding.bottomNote.text = Utilities.fromHtml(String.format(basketFragment.getString(R.string.almost_fully_deliverable_note), Utilities.getCurrencyFormatter(basketFragment.context, basketFragment.getActiveService().currency, false).format(remaining)))
                    } else {
                        // This message formats the full free-delivery minimum, not the remaining
                        // amount.
                        basketFragment.binding.bottomNote.text = Utilities.fromHtml(String.format(basketFragment.getString(R.string.remaining_fully_deliverable_note), Utilities.getCurrencyFormatter(basketFragment.context, basketFragment.getActiveService().currency, false).format(basketFragment.getActiveService().minimumTicketFreeDelivery)))
                    }
                }
                // The header is shown only when vouchers are enabled and at least one non-null
                // cart item is virtual. Once found, the flag stays true for the rest of the loop.
                if (servicesModel.vouchersEnabled) {
                    val cart = servicesModel.cart
                    var hasVirtualItem = false
                    if (cart != null) {
                        for (item in cart) {
                            if (item != null && !hasVirtualItem && item.isVirtualItem) {
                                hasVirtualItem = true
                            }
                        }
                    }
                    basketFragment.setHeaderVisible(hasVirtualItem)
                } else {
                    basketFragment.setHeaderVisible(false)
                }
                if (basketFragment.binding.totalPrice != null) {
                    var subTotal = servicesModel.getSubTotal(basketFragment.context)
                    if (servicesModel.enableDualCurrency) {
                        // In dual-currency mode the label reads as the USD subtotal followed by
                        // the local subtotal in parentheses.
                        subTotal = StringConcat.concat(servicesModel.getSubTotalUSDStr(), " (", subTotal, ")")
                    }
                    basketFragment.binding.totalPrice.text = subTotal
                    basketFragment.binding.totalItems.text = servicesModel.getItemCount(basketFragment.context)
                }
                // The to-be-updated list is refilled only when non-empty. Its adapter is notified
                // either way, as long as it exists.
                if (!servicesModel.cartToBeUpdated.isEmpty()) {
                    basketFragment.binding.basketToBeUpdated.listAdapter!!.replaceItems(servicesModel.cartToBeUpdated)
                    basketFragment.binding.basketToBeUpdated.visibility = View.VISIBLE
                } else {
                    basketFragment.binding.basketToBeUpdated.visibility = View.GONE
                }
                val adapter = basketFragment.binding.basketToBeUpdated.adapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
                // 0 and 8 are View.VISIBLE and View.GONE. The basket list and its quantity, total,
                // arrow and suggest views are shown or hidden together by whether the cart has
                // items.
                if (!servicesModel.cart.isEmpty()) {
                    basketFragment.binding.basket.listAdapter!!.replaceItems(servicesModel.cart)
                    CommonUtils.setViewsVisibility(0, basketFragment.binding.basket, basketFragment.binding.quantityLayout, basketFragment.binding.totalText, basketFragment.binding.arrowRight, basketFragment.binding.suggestButton)
                } else {
                    CommonUtils.setViewsVisibility(8, basketFragment.binding.basket, basketFragment.binding.quantityLayout, basketFragment.binding.totalText, basketFragment.binding.arrowRight, basketFragment.binding.suggestButton)
                }
                // The subtitle hides only when both the cart and the to-be-updated list are null
                // or empty.
                basketFragment.binding.subTitle.visibility = if (servicesModel.cart.isNullOrEmpty() && servicesModel.cartToBeUpdated.isNullOrEmpty()) 8 else 0
                // Parsing must precede the read of basketValueDeal on the next line.
                servicesModel.parseBasketValueDeal()
                val basketValueDeal = servicesModel.basketValueDeal
                val hasBasketValueDeal = basketValueDeal != null && !servicesModel.cart.isEmpty()
                if (hasBasketValueDeal) {
                    // With a basket value of 50 and a subtotal of 60, the deal triggers. If the
                    // deal item is already in the cart, the cart must also hold at least two
                    // entries. A single entry leaves it untriggered.
                    var dealTriggered = servicesModel.subtotalPrice >= servicesModel.basketValueDeal.basketValue
                    if (servicesModel.isBasketValueDealAddedToCart()) {
                        dealTriggered = dealTriggered && servicesModel.cart.size >= 2
                    }
                    servicesModel.basketValueDealTriggered = dealTriggered
                    basketFragment.updateBasketValueView(hasBasketValueDeal, dealTriggered)
                    // Nothing more happens when the deal is triggered and the warning was already
                    // shown. Otherwise a pending tag is cleared and consumes this pass. With no
                    // tag, a triggered deal sets the flag and schedules one resume-time action by
                    // deal type. An untriggered deal is removed from the cart and the flag reset.
                    if (!dealTriggered || !BasketFragment.showBasketValueWarning) {
                        if (basketFragment.pendingTag != null) {
                            basketFragment.pendingTag = null
                        } else if (dealTriggered) {
                            BasketFragment.showBasketValueWarning = true
                            if (basketValueDeal.isDelivery) {
                                basketFragment.runWhenResumed(DialogDismissRunnable(basketFragment, 1))
                            } else if (basketValueDeal.isFreeProduct) {
                                basketFragment.runWhenResumed(DeferredAction2(basketFragment, 0))
                            } else if (basketValueDeal.isDiscount) {
                                basketFragment.runWhenResumed(AnalyticsAction(basketFragment, 1))
                            }
                        } else {
                            // basketValueDeal is non-null here, because this branch needs
                            // hasBasketValueDeal.
                            basketFragment.removeBasketValueDealFromCart(EventManager.RemoveDealFromCart(basketValueDeal!!, false))
                            BasketFragment.showBasketValueWarning = false
                        }
                    }
                } else {
                    // No deal, or an empty cart, always leaves the deal untriggered.
                    servicesModel.basketValueDealTriggered = false
                    basketFragment.updateBasketValueView(hasBasketValueDeal, false)
                }
                val adapter2 = basketFragment.binding.basket.adapter
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged()
                }
                val worker = basketFragment.worker
                if (worker != null) {
                    // Background work starts only after every view update above has been applied.
                    worker.executeInBackground { DeferredActionFunction(basketFragment, 0).invoke() }
                }
                // Cleared last, so the flag stays set until the whole refresh has run.
                basketFragment.updateInProgress.set(false)
            }
            else -> {
                val homeFragment = navBarFragment as HomeFragment
                // Any kind other than 0 expects a HomeFragment, and the cast throws otherwise.
                homeFragment.worker.executeInBackground(GiftDisplayTask(homeFragment, 0))
            }
        }
    }
}
