package co.dorrotro.fragments

/** Completion of [HomeFragment.fetchServices] started by a reload: nothing more to do once the services are in. */
class LoadServicesCallback(private val kind: Int = 0) : (Boolean) -> Unit {
    /**
     * The result is ignored, loaded or not, and kind changes nothing.
     */
    override fun invoke(loaded: Boolean) {
    }
}

/**
 * These names all share this one empty completion.
 */
typealias ReloadServicesCallback = LoadServicesCallback
typealias RetryLoadCallback = LoadServicesCallback
typealias InitialLoadCallback = LoadServicesCallback
typealias DefaultLoadCallback = LoadServicesCallback
