/*
 * Handles the result of the deal item dialog. On Proceed, each selected discounted product is
 * added to the cart, tagged with a DEAL collection built from the deal id and label. Whatever the
 * result, the event manager is then asked to refresh a grid item, with an empty category id.
 */
package co.dorrotro

import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.dealdiscounts.ui.discounted.DealDiscountItemDialog
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel

class DealCallback : Function2<DealDiscountItemDialog.DealCallbackResult, DiscountModel, Unit> {
    override fun invoke(dealCallbackResult: DealDiscountItemDialog.DealCallbackResult, discountModel: DiscountModel) {
        if (dealCallbackResult == DealDiscountItemDialog.DealCallbackResult.Proceed) { // the discounted products picked go into the basket
            val collectionData = co.dorrotro.pojos.CollectionData(discountModel.dealId(), discountModel.label, co.dorrotro.pojos.CollectionData.Type.DEAL)
            discountModel.selectedDiscountedProducts.forEach { ServicesModel.instance().addToCart(ServicesModel.instance().appContext, it, true, collectionData, null, null) }
        }
        MainActivity.orderLiveData.let {
            val categoryId = ""
            EventManager.getInstance().updateGridItem(categoryId)
        }
    }
}
