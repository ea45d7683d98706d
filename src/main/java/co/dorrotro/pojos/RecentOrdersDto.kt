/*
 * Holds one recent order for a list and maps its raw status string onto a display label and
 * several state checks. getStatus picks the label, while isActive, isPendingByStore, isCancelled
 * and isDone sort the same string into overlapping groups. As an IDiffItem it is matched by
 * orderUid and compared by full data equality, so a change to any field counts as changed content.
 */
package co.dorrotro.pojos

import co.dorrotro.R
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.IDiffItem
import co.dorrotro.utils.CommonUtils
import java.util.Date
import java.util.concurrent.TimeUnit

data class RecentOrdersDto(
    val merchantName: String?,
    val sequence: String?,
    val orderStatus: String?,
    val currencyIso: String?,
    val currencyHideDecimals: Boolean?,
    val orderUid: String?,
    val statusLabel: String?,
    val addressName: String?,
    val etaLabel: String?,
    val createdOn: Long,
    val createdOnLabel: String?,
    val completedOnLabel: String?,
    val completedOn: Long?,
    val promiseDate: Long?,
    val etaMins: Long?,
    val numberOfItems: Int?,
    val subtotal: Double?,
    val storeId: String?,
    val storeName: String?,
    val total: String?,
    val vehicleImageUrl: String?,
    val items: List<MenuItemObject>?,
    val description: String,
    val appliedExchangeRate: String? = null
) : IDiffItem {

    /**
     * Stops at the first item whose customization JSON is non-empty; a null items list gives
     * false.
     */
    private fun hasCustomizationsItems(): Boolean {
        var isHaveItems = false
        if (items != null) {
            for (item in items) {
                if (!item.customizationJson.isNullOrEmpty()) {
                    isHaveItems = true
                    break
                }
            }
        }
        return isHaveItems
    }

    /**
     * Looks for a 0.0 price only when at least one item has customizations, so an order whose free
     * items are all uncustomized returns false.
     */
    fun hasZeroPriceItems(): Boolean {
        var hasZeroPriceItem = false
        if (hasCustomizationsItems()) {
            if (items != null) {
                for (item in items) {
                    if (0.0 == item.price) {
                        hasZeroPriceItem = true
                        break
                    }
                }
            }
        }
        return hasZeroPriceItem
    }

    /**
     * Any status not listed, including null, DONE and PAYMENT_PENDING, falls through to the placed
     * label.
     */
    fun getStatus(): Int {
        return when (orderStatus) {
            "NEW" -> {
                R.string.order_status_new
            }

            "NEW_CANCELED" -> {
                R.string.order_status_canceled
            }

            "RETURN_CANCELED" -> {
                R.string.order_status_canceled
            }

            "CANCELED" -> {
                R.string.order_status_canceled
            }

            "CONFIRMED" -> {
                // string resource id for the confirmed status
                2132019195
            }

            "PROCESSING", "VIEWED" -> {
                R.string.order_status_processing
            }

            "OUT_FOR_DELIVERY" -> {
                R.string.order_status_on_the_way_delivery
            }

            "READY" -> {
                R.string.order_status_ready
            }

            "DELIVERING" -> {
                // DELIVERING shares the pickup wording with PICKING_UP and RETURNING, not the
                // delivery wording used for OUT_FOR_DELIVERY.
                R.string.order_status_on_the_way_pickup
            }

            "PICKED_UP" -> {
                R.string.order_status_picked_up
            }

            "PICKING_UP", "RETURNING" -> {
                R.string.order_status_on_the_way_pickup
            }

            else -> R.string.placed
        }
    }

    fun isActive(): Boolean = when (orderStatus) {
        "PAYMENT_PENDING",
        "NEW",
        "CONFIRMED",
        "VIEWED",
        "PROCESSING",
        "OUT_FOR_DELIVERY",
        "DELIVERING",
        "RETURNING",
        "PICKING_UP",
        "PICKED_UP",
        "READY" -> true

        else -> false
    }

    /**
     * Compared with isActive, this set leaves out PAYMENT_PENDING, PICKED_UP and READY.
     */
    fun isPendingByStore(): Boolean = CommonUtils.isNotNullOrEmpty(orderStatus) && when (orderStatus) {
        "VIEWED",
        "PROCESSING",
        "OUT_FOR_DELIVERY",
        "DELIVERING",
        "RETURNING",
        "PICKING_UP",
        "CONFIRMED",
        "NEW" -> true

        else -> false
    }

    fun isCancelled(): Boolean {
        return orderStatus == "NEW_CANCELED" || orderStatus == "RETURN_CANCELED" || orderStatus == "CANCELED"
    }

    fun isDone(): Boolean {
        return orderStatus == "DONE" || orderStatus == "COMPLETE"
    }

    fun getEta(): String? = etaLabel

    /**
     * A positive etaMins is returned as is; otherwise the minutes left until promiseDate are
     * truncated and floored at 1, so a promise 150 seconds away gives 2 and one already past gives
     * 1.
     */
    fun getEtaMin(): Long =
        if (etaMins != null && etaMins!! > 0L) etaMins!! else {
            val milli = promiseDate!! - Date().time
            val eta = TimeUnit.MILLISECONDS.toMinutes(milli)
            if (eta < 1) 1 else eta
        }

    /**
     * The cast is unchecked, so the differ must only pair this item with other RecentOrdersDto
     * items.
     */
    override fun isSameContent(iListItem: IDiffItem): Boolean {
        val item = iListItem as RecentOrdersDto
        return this == item
    }

    /**
     * Two entries with the same orderUid are treated as the same row, even when their other fields
     * differ.
     */
    override val identifier: String? get() = orderUid
}
