/*
 * Removes the first activated deal in the cart whose name matches dealName, or the basket value
 * deal's name when dealName is null. It then reports on the main thread: OrderCallback with the
 * removed item on success, FalseCallbackFunction when nothing matched.
 */
package co.dorrotro.fragments

class CartDealRemover(
    val fragment: BasketFragment,
    val dealName: String?,
    val callback: Function1<Any?, Any?>
) : Function0<Unit> {
    override fun invoke() {
        val cart = fragment.servicesModel.cart
        var index = -1
        for ((i, item) in cart.withIndex()) {
            if (item.isActivatedDealObject()) {
                val objName = item.getDealObject().name
                val name = dealName ?: fragment.servicesModel.basketValueDeal.name
                if (objName == name) {
                    index = i
                    break
                }
            }
        }
        if (index > -1) {
            val removed = fragment.servicesModel.cart.removeAt(index)
            fragment.pendingTag = Any()
            // With no worker the callback never runs, though the item has already been removed.
            val w = fragment.worker ?: return
            w.executeInMainThread(OrderCallback(callback, removed))
        } else {
            val w = fragment.worker ?: return
            w.executeInMainThread(FalseCallbackFunction(callback))
        }
    }
}
