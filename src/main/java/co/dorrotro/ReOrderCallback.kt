/*
 * When the ids to update arrive, a coroutine is launched on the main dispatcher. It runs
 * MainActivityReOrderClosure11x1 with those ids together with the order items, repeat-order event,
 * old items, activity and service captured at construction.
 */
package co.dorrotro

import co.dorrotro.pojos.services.PurchaseOrderItemObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.EventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class ReOrderCallback(
    private val responseObj: List<PurchaseOrderItemObject>,
    private val repeatOrderModel: EventManager.RepeatOrderEvent,
    private val oldDorroTroItems: ArrayList<PurchaseOrderItemObject>,
    private val contxt: MainActivity,
    private val bean: ServiceObject
) : (List<*>) -> Unit {

    override fun invoke(idsToBeUpdated: List<*>) {
        CoroutineScope(Dispatchers.Main).launch(
            block = MainActivityReOrderClosure11x1(idsToBeUpdated as MutableList<String>, responseObj, repeatOrderModel, oldDorroTroItems, contxt, bean)
        )

    }
}
