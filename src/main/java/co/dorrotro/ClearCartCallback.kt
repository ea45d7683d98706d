package co.dorrotro

/** Basket cleared (or already empty); [type] 0: [MainActivity] loads the order [payload] to repeat it. */
class ClearCartCallback(private val type: Int, private val payload: Any?, private val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        // Every type loads the order; payload must be a String order id.
        when (type) {
            else -> (target as MainActivity).loadOrderDetails(payload as String)
        }
        return Unit
    }
}
