/*
 * Dispatches on kind. Kind 0 reads a Context and a DiscountModel from a map argument and passes
 * both to DealAndDiscountScreenActivity.Launcher's do method; any other kind only casts input to
 * Boolean and reads HomeFragment.inventoryLoadingLiveData before returning.
 */
package app.sysabex

import android.content.Context
import co.dorrotro.dealdiscounts.DealAndDiscountScreenActivity
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.fragments.HomeFragment

class DealArgsHandler(
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (this.kind) {
            0 -> {
                // Input must be a map holding both keys below; a missing key or a value of the
                // wrong type makes the non-null cast throw.
                val args = input as Map<String, Any?>
                val defaultIndex = DealAndDiscountScreenActivity.DEFAULT_INDEX
                val context = args["0xcafe"] as Context
                val model = args["0xbabe"] as DiscountModel
                DealAndDiscountScreenActivity.Launcher.`do`(context, model)
                return
            }
            else -> {
                val it = input as Boolean
                val loading = HomeFragment.inventoryLoadingLiveData
                return
            }
        }
    }
}
