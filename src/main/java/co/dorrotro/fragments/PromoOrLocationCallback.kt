/*
 * Handles an untyped callback result according to the kind code. Kind 0 treats it as a promo-code
 * result for a BannerFragment; any other kind unpacks a location pair and passes it to a
 * LocationUpdateCallback.
 */
package co.dorrotro.fragments

import android.location.Location
import android.view.View
import co.dorrotro.R
import co.dorrotro.analytics.Segment
import co.dorrotro.pojos.services.PromoResultBean
import co.dorrotro.utils.Utilities
import java.util.concurrent.atomic.AtomicBoolean

internal class PromoOrLocationCallback(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(s: Any?) {
        when (kind) {
            0 -> {
                val response = s as PromoResultBean
                // A missing uid falls back to the promo code before the coupon is logged, and a
                // null promo code makes the !! throw.
                if (response.uid == null) response.uid = response.promoCode
                Segment.couponEntered(
                    null,
                    response.uid!!,
                    response.promoCode!!
                )
                val fragment = target as BannerFragment
                Utilities.showAlert(fragment.getString(R.string.promo_code_applied), response.description)
                // After the success alert, the promo button is hidden and the shared model records
                // that a promo code was redeemed.
                fragment.promoButton?.visibility = View.GONE
                co.dorrotro.ui.model.ServicesModel.instance().hasPromoCodeRedeemed = true
            }
            // LocationUpdateCallback
            else -> {
                // A null result passes a null location and a null flag.
                val locationVoid = s as Pair<Location?, AtomicBoolean?>?
                val location = locationVoid?.first
                val bool = locationVoid?.second
                val subject = target as LocationUpdateCallback
                subject(location, bool)
            }
        }
    }
}
