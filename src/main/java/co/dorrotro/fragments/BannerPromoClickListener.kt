/*
 * On a click, asks the API to validate the banner's promo code for the host MainActivity, with
 * ClearCartCallback for the fragment and 0 handling the result.
 */
package co.dorrotro.fragments

import android.view.View
import co.dorrotro.MainActivity
import co.dorrotro.api.Api
import co.dorrotro.pojos.BannerDto

internal class BannerPromoClickListener(
    private val fragment: BannerFragment,
    private val banner: BannerDto,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        Api.getInstance().validatePromoCode(
            fragment.activity as MainActivity,
            true,
            banner.promoCode!!,
            onResult = ClearCartCallback(fragment, 0)
        )
    }
}
