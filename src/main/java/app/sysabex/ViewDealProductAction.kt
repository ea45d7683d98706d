/*
 * Takes a MainActivity from the map argument and asks ViewRouter to view item, with a
 * CollectionData of type DEAL naming the deal as its source.
 */
package app.sysabex

import co.dorrotro.MainActivity
import co.dorrotro.dealdiscounts.DealAndDiscountScreenActivity
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ViewRouter
import strings.StringUtils as CurrencyFormatter

class ViewDealProductAction(
    val item: MenuItemObject,
    val deal: DiscountModel
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val args = input as Map<String, Any?>
        val defaultIndex = DealAndDiscountScreenActivity.DEFAULT_INDEX
        val activity = args["0xcafe"] as MainActivity
        val router = ViewRouter.getInstance()
        // When the deal has no label, the name is built by CurrencyFormatter.concat from "Deal-"
        // and the deal id.
        val fromDeal = CollectionData(this.deal.id, this.deal.label ?: CurrencyFormatter.concat("Deal-", this.deal.id), CollectionData.Type.DEAL)
        router.viewProduct(activity, this.item, fromDeal, true, true, true)
    }
}
