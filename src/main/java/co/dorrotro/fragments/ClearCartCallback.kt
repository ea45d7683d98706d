package co.dorrotro.fragments

import co.dorrotro.R
import co.dorrotro.analytics.Segment
import co.dorrotro.pojos.services.PromoResultBean
import co.dorrotro.utils.Utilities

/** A banner's promo code was applied; [type] 0: tracks it and tells the user of [target] (a [BannerFragment]). */
class ClearCartCallback(private val target: Any, private val type: Int) : (PromoResultBean) -> Unit {
    override fun invoke(result: PromoResultBean) {
        // Throws unless target is a BannerFragment.
        val fragment = target as BannerFragment
        // Tracked under the uid when present, else the code; a null promoCode throws.
        Segment.couponEntered(null, result.uid ?: result.promoCode!!, result.promoCode!!)
        // Tracking happens even when the view is gone; only the dialog needs it.
        if (fragment.view != null) {
            Utilities.showMessageDialog(fragment.getString(R.string.reservation_redeem_code_title), result.description)
        }
    }
}
