/*
 * Formats menu-item prices as styled spans for display, and also holds small helpers for
 * categories, networking, images, a dialog and currency amounts. The four price formatters share
 * one path. Each takes the item's strike-through price text, tints it with applyGreyStrikeColor,
 * then appends either a discounted price or the word Free and styles that tail. Where an item has
 * no ordered quantity, the formatters set it to one for the price lookups and put the zero back
 * before returning, so the caller's item keeps its count. Two of the currency helpers divide by
 * CurrencyRates.rate only when the selected country or the active service's currency calls for it.
 */
@file:JvmName("PriceDisplayUtils")
package co.dorrotro

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.CalculateBasketProductItem
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.Utilities

import com.bumptech.glide.Glide

import currency.CurrencyRates
import com.bumptech.glide.request.target.CustomTarget as ImageLoadCallback
import com.bumptech.glide.request.transition.Transition as ImageTransition
import dialogs.AlertDialogBuilder
import kotlin.math.roundToInt as format

import java.net.NetworkInterface

fun formatPriceWithDiscount(
    windowContext: Context,
    item: MenuItemObject,
    isPercent: Boolean,
    discountValueToUse: Int
): SpannableStringBuilder {
    // Records whether this function raised the quantity, so that only a count it changed is reset
    // afterwards.
    var itemAddTemp: Boolean = false
    if (item.itemsOrdered == 0) {
        item.itemsOrdered = 1
        itemAddTemp = true
    }
    // Both price strings are read while the quantity is at least one. The discounted price is
    // appended after the strike-through text, with one space between them.
    val strikePrice = item.getItemPriceStrikeThrough(windowContext, true)
    strikePrice.applyGreyStrikeColor()

    val normalPrice = item.getItemPriceWithDiscountsStr(windowContext, isPercent, discountValueToUse, false)
    val builder = SpannableStringBuilder(strikePrice).append(' ').append(normalPrice)
    // Restores the zero quantity so the temporary change does not leak into the caller's item.
    if(itemAddTemp){
        item.itemsOrdered =0
    }
    return builder
}

fun formatPriceWithDealDiscount(
    windowContext: Context,
    item: MenuItemObject,
    dealObj: DiscountModel
): SpannableStringBuilder {
    var itemAddTemp: Boolean = false
    if (item.itemsOrdered == 0) {
        item.itemsOrdered = 1
        itemAddTemp = true
    }
    val strikePrice = item.getItemPriceStrikeThrough(windowContext, true)
    strikePrice.applyGreyStrikeColor()


    val isPercent = dealObj.isPercentage
    // A deal with no discount value is formatted as a zero discount, and isPercentage decides
    // whether the value is a percentage.
    val discountValueToUse = dealObj.discountValue ?: 0

    val normalPrice = item.getItemPriceWithDiscountsStr(windowContext, isPercent, discountValueToUse, false)
    val builder = SpannableStringBuilder(strikePrice).append(' ').append(normalPrice)
    if(itemAddTemp){
        item.itemsOrdered =0
    }
    return builder
}

fun formatPriceWithPercentOff(
    windowContext: Context,
    item: MenuItemObject,
    calculateBasketProductItem: CalculateBasketProductItem
): SpannableStringBuilder {
    // Gives the percentage saved relative to the total. For a total of 20.0 and a discounted price
    // of 15.0 this is (20 - 15) / 20 * 100 = 25.0. A missing discounted price counts as 0.0, which
    // gives 100.
    val percentage =
        ((calculateBasketProductItem.totalPrice - (calculateBasketProductItem.discountedPrice
            ?: 0.0)) / calculateBasketProductItem.totalPrice) * 100
    val strikePrice = item.getItemPriceStrikeThrough(windowContext, true)
    strikePrice.applyGreyStrikeColor()

    // format is roundToInt, so 25.0 is passed as the text 25 and 33.3 as 33.
    val normalPrice = item.getItemPriceWithDiscountsStrAndNoSecondaryPrice(windowContext, true, percentage.format().toString())
    val builder = SpannableStringBuilder(strikePrice).append(' ').append(normalPrice)
    // Shrinks the text from the start up to the first space. That space is the separator before
    // the discounted price, as long as the strike-through text has no space of its own.
    val sizeSpan = RelativeSizeSpan(0.84f)
    builder.setSpan(
        sizeSpan,
        0,
        builder.indexOf(' '),
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    return builder
}




fun formatFreePrice(
    windowContext: Context,
    item: MenuItemObject,
    makeTempAddAndTemp: Boolean,
    showSlashCurrencySignOfSecondryCurrencyAndMovecurrencySign: Boolean,
): SpannableStringBuilder {


    var itemAddTemp: Boolean = false
    // The quantity is raised only when the caller asks for it with makeTempAddAndTemp, and only
    // from zero.
    if (makeTempAddAndTemp && item.itemsOrdered == 0) {
        item.itemsOrdered = 1
        itemAddTemp = true
    }

    val strikePrice =  item.getItemPriceStrikeThrough(windowContext, true)
    strikePrice.applyGreyStrikeColor()

    val builder = SpannableStringBuilder(strikePrice).append(" Free")
    // Both spans cover the five characters of the appended text, space included. For a strike
    // price of length 3 they run from index 3 to 8.
    builder.setSpan(ForegroundColorSpan(Color.parseColor("#37AFFF")), strikePrice.length, strikePrice.length + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.setSpan(StyleSpan(Typeface.BOLD), strikePrice.length, strikePrice.length + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    if (showSlashCurrencySignOfSecondryCurrencyAndMovecurrencySign) {
        val sizeSpan = RelativeSizeSpan(0.84f)
        // lastIndexOf finds the space before Free, so the size reduction covers the strike-through
        // price and leaves Free at full size.
        builder.setSpan(sizeSpan, 0, builder.lastIndexOf(' '), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    if(makeTempAddAndTemp && itemAddTemp){
        item.itemsOrdered =0
    }
    return builder
}

fun SpannableString.applyGreyStrikeColor() {
    // Colors the whole string. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start takes the
    // color and text added at the end does not.
    this.setSpan(
        ForegroundColorSpan(Color.parseColor("#999999")),
        0,
        this.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
}


/**
 * True only when serviceID is non-empty and the active service has at least one category whose id
 * equals it. A missing active service or an empty category list gives false.
 */
fun hasDeliveryCategory(serviceID: String?): Boolean {
    var hasCategory = false
    if (!serviceID.isNullOrEmpty() && ServicesModel.instance().activeService != null &&
        !ServicesModel.instance().activeService.categories.isNullOrEmpty()
    ) {
        val cats = ServicesModel.instance().activeService.categories.filter {
            it.id == serviceID
        }
        when {
            cats.isNotEmpty() -> hasCategory = true
        }
    }
    return hasCategory
}


fun getLocalIpAddress(context: Context): String? {
    // Use the ConnectivityManager instance to get the active network
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // If there is no active network, or no capabilities for it, the function returns null before
    // any interface is scanned.
    val network = connectivityManager.activeNetwork ?: return null

    // Retrieve the capabilities of the active network
    val networkCapabilities: NetworkCapabilities = connectivityManager.getNetworkCapabilities(network)
        ?: return null

    var ipAddress: String? = null

    // Try to extract the IP address based on the type of transport
    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
        // Wi-Fi network
        try {
            // Returns the first address on any interface that is not loopback and is site-local.
            // The cellular branch scans the same way, and any exception is printed and falls
            // through to the final return.
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            for (networkInterface in networkInterfaces) {
                val addresses = networkInterface.inetAddresses
                for (address in addresses) {
                    if (!address.isLoopbackAddress && address.isSiteLocalAddress) {
                        return address.hostAddress
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
        // Cellular network
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            for (networkInterface in networkInterfaces) {
                val addresses = networkInterface.inetAddresses
                for (address in addresses) {
                    if (!address.isLoopbackAddress && address.isSiteLocalAddress) {
                        return address.hostAddress
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Reached when the transport is neither Wi-Fi nor cellular, when no address qualifies, or
    // after an exception.
    return ipAddress
}

fun MenuItemObject?.getThumbOrImageUrl(): String? {
    if(this == null) return null
    // The thumbnail URL is preferred, and the full image URL is used only when the thumbnail is
    // null.
    return this.itemThumbUrl ?: this.itemImageUrl
}


/**
 * A null receiver counts as not positive, as do zero and negative values.
 */
fun Int?.isPositive(): Boolean{
    return this?.let{
       it > 0
    } ?: run {
        false
    }
}

fun loadImagesThen(context: Context, urls: List<String?>, onComplete: () -> Unit) {
    // Shared by all the callbacks. Each finished request, whether loaded or failed, adds one, and
    // onComplete runs when the count reaches the list size.
    var loadedCount = 0

    urls.forEach { url ->
        Glide.with(context)
            .load(url)
            .dontAnimate()
            .into(object : ImageLoadCallback<Drawable>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    loadedCount++
                    if (loadedCount == urls.size) {
                        onComplete()
                    }
                }

                // A cleared request is not counted toward completion.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // No-op
                }

                override fun onResourceReady(resource: Drawable, transition: ImageTransition<in Drawable>?) {
                    loadedCount++
                    if (loadedCount == urls.size) {
                        onComplete()
                    }
                }
            })
    }
}



fun showConfirmDialog(context: Context) {

    val builder = AlertDialogBuilder(
        context,
        4,
        true
    )
    builder.setTitle(context.getString(R.string.emptyFav))
    val ok = context.getString(R.string.emptyFavDesc)
    builder.setMessage(ok)
    builder.show()
}
fun String?.getValue(): Double {
    return this?.toDouble() ?: 1.0
}


// Converts the amount by the current currency rate; null gives 0.0
val Double?.convertedCurencyPowerkW: Double
    get() {
        if (this == null) return 0.0
        return Utilities.normalizeAmount(this / CurrencyRates.rate).toDouble()
    }

fun Double.applyPerConfiguraitions(context: Context): Double {
    // Only when the selected country is Lebanon is the amount divided by the current rate and
    // normalized; elsewhere it is returned unchanged.
    if(CountryManager.SelectedCountryHelper.isLebanon()) {
        return Utilities.normalizeAmount(this / CurrencyRates.rate).toDouble()
    } else {
        return this
    }
}

/** [amount] in the basket's currency: a pounds store's amount in the dollars that Lebanon's basket shows, else as it is. */
fun convertIfEnabled(amount: Double, context: Context): Double =
    if (CurrencyRates.isLebanesePound(ServicesModel.instance().activeService?.currency?.iso)) amount.applyPerConfiguraitions(context) else amount

/** [amount] rounded to two decimals (0 when null). */
fun roundAmount(amount: Double?): Double = Math.round((amount ?: 0.0) * 100) / 100.0
