package co.dorrotro

/** [co.dorrotro.ui.model.ServicesModel.servicesLiveData] in [MainActivity]: once the stores are loaded, a waiting deferred link is opened. */
class DeferredLinkObserver(private val activity: MainActivity) : (Any) -> Unit {
    override fun invoke(loaded: Any) {
        // Only a Boolean true opens the link; false and any other value are ignored.
        if (loaded == true) {
            activity.processDifferedLink(null)
        }
    }
}
