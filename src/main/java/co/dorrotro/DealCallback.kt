package co.dorrotro

import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.dealdiscounts.ui.discounted.DealDiscountItemDialog
import co.dorrotro.ui.model.EventManager

class DealCallback : Function2<DealDiscountItemDialog.DealCallbackResult, DiscountModel, Unit> {
    override fun invoke(dealCallbackResult: DealDiscountItemDialog.DealCallbackResult, discountModel: DiscountModel) {
        MainActivity.orderLiveData.let {
            val categoryId = ""
            EventManager.getInstance().updateGridItem(categoryId)
        }
    }
}
