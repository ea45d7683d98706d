package co.dorrotro

/** [MainActivity.orderLiveData]: an order id sent there is repeated (the basket is cleared first when asked). */
class CartObserver(private val activity: MainActivity) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Anything that is not a String makes the cast throw; an empty id is ignored.
        val orderId = value as String
        if (orderId.isNotEmpty()) {
            activity.clearCartAndLoadOrder(orderId)
        }
    }
}
