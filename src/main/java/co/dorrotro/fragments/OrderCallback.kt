package co.dorrotro.fragments

/** The deal [removed] was taken out of the basket: answers [callback] with true. */
class OrderCallback(private val callback: Function1<Any?, Any?>, private val removed: Any?) : () -> Unit {
    override fun invoke() {
        // Always answers true; removed isn't passed on.
        callback(true)
    }
}
