/*
 * ServicesAlertDialog variant with the promo code layout and a promoCodeText field that
 * PromoCodeCopyListener reads.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.content.Context
import android.widget.TextView

class PromoCodeDialog(context: Context, model: Int?) : ServicesAlertDialog(context, model)
{
    var promoCodeText :TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_promo_code
    }
}
