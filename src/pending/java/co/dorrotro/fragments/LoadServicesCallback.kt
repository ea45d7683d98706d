package co.dorrotro.fragments

/** Completion of [HomeFragment.fetchServices] started by a reload: nothing more to do once the services are in. */
class LoadServicesCallback(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
    }
}
