/*
 * Single-argument callback whose behaviour is chosen by kind, casting both p1 and target to match.
 * Kind 0 logs and forwards a notification-saved flag, kind 1 reacts to a new address on the home
 * screen, and any other value applies a redeemed promo on the profile screen.
 */
package co.dorrotro

import co.dorrotro.analytics.Segment
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.services.PromoResultBean
import co.dorrotro.utils.Utilities
import logging.ErrorLogger

internal class MultiCallbackHandler(private val target : Any,
                                    private val kind : kotlin.Int) : (Any?) -> Any {
    override fun invoke(p1: Any?) : Any {
        return when(kind) {
            0 -> {
                val saved =  p1 as Boolean
                ErrorLogger.log("Notifications saved to db ->$saved")
                (target as (Boolean) -> Unit)(saved)
            }
            1 -> {
                val addressObject = p1 as AddressObject?
                addressObject?.run {
                    val fragment = target as HomeFragment
                    val promo = fragment.model.promo
                    if (promo != null && promo.isPermanent) {
                        fragment.model.clearPromoCode()
                    }
                    fragment.updatePromiseTime()
                }
                Unit
            }
            else -> {
                val promoResultBean = p1 as PromoResultBean
                // A missing uid falls back to promoCode, so the analytics call gets both values;
                // promoCode itself must be non-null or !! throws.
                if (promoResultBean.uid == null) {
                    promoResultBean.uid = promoResultBean.promoCode
                }
                Segment.couponEntered(null,
                    promoResultBean.uid!!, promoResultBean.promoCode!!)

                (target as ProfileFragment).alertDialog?.run {
                    dismiss()
                }
                // The message is shown only while the fragment has a view, but the redeemed flag
                // and the sections are updated either way.
                if (target.view != null) {
                    Utilities.showMessage(
                        target.getString(R.string.redeem), promoResultBean.description)
                }
                target.model.hasPromoCodeRedeemed = true
                target.setupSections()
            }
        }
    }
}
