/*
 * Every public method builds an event name and optional key/value pairs and passes them to track.
 * track writes them as a single Log.i line; nothing is sent elsewhere or kept in memory. Several
 * parameters (contexts, activities, dialogs, the segment and dispatcher arguments) are accepted
 * but not logged. The methods declared to return Any return Unit, so Java callers receive an
 * object. For example, couponEntered("A1", "c7", "SAVE") logs "Coupon Entered orderId=A1,
 * couponId=c7, couponCode=SAVE".
 */
package co.dorrotro.analytics

import android.app.Activity
import android.content.Context
import android.util.Log

/**
 * The app's analytics events. The analytics service can't be reached from here, so each event is
 * written to logcat under the tag "Segment" with its properties.
 */
object Segment {
    private const val TAG = "Segment"

    /**
     * With no properties only the event name is written; otherwise each pair becomes key=value,
     * joined by ", ", and null values print as "null".
     */
    private fun track(event: String, vararg properties: Pair<String, Any?>) {
        Log.i(TAG, if (properties.isEmpty()) event else event + " " + properties.joinToString(", ") { "${it.first}=${it.second}" })
    }

    /**
     * A null name is still logged, as "name=null".
     */
    @JvmStatic fun screen(name: String?) = track("Screen Viewed", "name" to name)

    /**
     * context is not used; doubleOptIn is logged as true, false or null.
     */
    @JvmStatic fun identify(context: Context?, userId: String?, name: String?, phone: String?, email: String?, doubleOptIn: Boolean?) =
        track("Identify", "userId" to userId, "name" to name, "phone" to phone, "email" to email, "doubleOptIn" to doubleOptIn)

    @JvmStatic fun appShared() = track("App Shared")
    @JvmStatic fun addressCreated(address: Any?) = track("Address Created", "address" to address)
    @JvmStatic fun addressOutsideDelivery(lat: Any?, lon: Any?, country: Any?) =
        track("Address Outside Delivery", "lat" to lat, "lon" to lon, "country" to country)
    @JvmStatic fun languageSelected(language: String?) = track("Language Selected", "language" to language)
    @JvmStatic fun gameViewed() = track("Game Viewed")
    @JvmStatic fun bannerViewed(banner: Any?) = track("Banner Viewed", "banner" to banner)
    @JvmStatic fun activationStarted() = track("Activation Started")
    @JvmStatic fun activationCompleted() = track("Activation Completed")
    @JvmStatic fun accountConfirmationStarted() = track("Account Confirmation Started")
    @JvmStatic fun accountConfirmationComplete() = track("Account Confirmation Completed")
    @JvmStatic fun creditCardAdded() = track("Credit Card Added")
    /**
     * activity is not used; only the event name is written.
     */
    @JvmStatic fun deleteAccount(activity: Activity?) = track("Account Deleted")

    @JvmStatic fun couponEntered(orderUid: String?, couponId: String, couponCode: String) =
        track("Coupon Entered", "orderId" to orderUid, "couponId" to couponId, "couponCode" to couponCode)
    @JvmStatic fun couponDenied(orderUid: String?, couponId: String, couponCode: String, reason: String?) =
        track("Coupon Denied", "orderId" to orderUid, "couponId" to couponId, "couponCode" to couponCode, "reason" to reason)
    @JvmStatic fun couponApplied(orderUid: String?, couponId: String, couponCode: String, discount: Any?, discountType: Any?) =
        track("Coupon Applied", "orderId" to orderUid, "couponId" to couponId, "couponCode" to couponCode, "discount" to discount, "discountType" to discountType)

    @JvmStatic fun orderCompleted(orderUid: String?, service: Any?) = track("Order Completed", "orderId" to orderUid, "service" to service)
    @JvmStatic fun orderFailed(reason: String?, service: Any?, orderUid: String?) =
        track("Order Failed", "reason" to reason, "service" to service, "orderId" to orderUid)
    @JvmStatic fun orderCanceled(orderUid: String?, service: Any?) = track("Order Canceled", "orderId" to orderUid, "service" to service)
    @JvmStatic fun supportContacted(orderUid: String?, service: Any?) = track("Support Contacted", "orderId" to orderUid, "service" to service)

    @JvmStatic fun productsSearched(query: String?) = track("Products Searched", "query" to query)
    @JvmStatic fun productZoomed(product: Any?, collection: Any?) = track("Product Zoomed", "product" to product, "collection" to collection)
    @JvmStatic fun productAddedToWishList(product: Any?, collection: Any?) =
        track("Product Added to Wishlist", "product" to product, "collection" to collection)
    @JvmStatic fun productRemovedFromWishList(product: Any?, collection: Any?) =
        track("Product Removed from Wishlist", "product" to product, "collection" to collection)
    @JvmStatic fun pageViewed(page: String?, service: Any?) = track("Page Viewed", "page" to page, "service" to service)
    /**
     * A null map logs the event name alone; pairs are written in the map's iteration order.
     */
    @JvmStatic fun campaignEvent(event: String, properties: Map<String, Any?>?) =
        track(event, *(properties ?: emptyMap()).map { it.key to it.value }.toTypedArray())

    /** In-app messages come from a hosted service; there are none to show. */
    @JvmStatic fun showInAppMessages(activity: Activity?) = track("In-App Messages Checked")

    /**
     * A null event or key becomes an empty string, so trackEvent(null, null, "v") writes " =v".
     */
    @JvmStatic fun trackEvent(event: String?, key: String?, value: String?): Any {
        track(event ?: "", (key ?: "") to value)
        return Unit
    }

    /**
     * The screen name is the activity's simple class name, not its getScreenName.
     */
    @JvmStatic fun trackActivity(activity: Activity) = screen(activity.javaClass.simpleName)

    /**
     * Returns this object whatever the activity is.
     */
    @JvmStatic fun fromActivity(activity: Activity): Any = this

    /**
     * segment is ignored; only visible chooses between the two events.
     */
    @JvmStatic fun onVisibilityChanged(segment: Segment, visible: Boolean): Any {
        track(if (visible) "App Foregrounded" else "App Backgrounded")
        return Unit
    }

    /**
     * The pair's first and second are logged as option and value; dispatcher and segment are
     * ignored.
     */
    @JvmStatic fun onOptionSelected(dispatcher: Any?, segment: Segment, option: Pair<*, *>): Any {
        track("Notification Option Selected", "option" to option.first, "value" to option.second)
        return Unit
    }

    /**
     * Only the activity's class name is logged; dialog is ignored.
     */
    @JvmStatic fun onAlertDialogConfirm(activity: Activity, dialog: Any?) = track("Alert Confirmed", "screen" to activity.javaClass.simpleName)
    @JvmStatic fun onServiceDialogConfirm(activity: Activity, dialog: Any?) = track("Service Alert Confirmed", "screen" to activity.javaClass.simpleName)
}
