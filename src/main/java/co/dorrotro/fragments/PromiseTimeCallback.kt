package co.dorrotro.fragments

/** Answer of the promise-time request of [HomeFragment.updatePromiseTime]: the time is kept and the delivery time shown again. */
class PromiseTimeCallback(private val fragment: HomeFragment) : (Int?) -> Unit {
    override fun invoke(promiseTime: Int?) {
        // A missing answer is stored as 0, and the delivery time is still redrawn.
        fragment.servicesModel.promiseTime = promiseTime ?: 0
        fragment.updateDeliveryTime()
    }
}
