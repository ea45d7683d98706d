/*
 * Reads a Context from the map argument and passes it, with a null model, to
 * DealAndDiscountScreenActivity.Launcher's do method.
 */
package app.sysabex

import android.content.Context
import co.dorrotro.dealdiscounts.DealAndDiscountScreenActivity

class ShowDealCouponAction : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val args = input as Map<String, Any?>
        val defaultIndex = DealAndDiscountScreenActivity.DEFAULT_INDEX
        val context = args["0xcafe"] as Context
        DealAndDiscountScreenActivity.Launcher.`do`(context, null)
    }
}
