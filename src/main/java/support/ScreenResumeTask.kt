package support

import co.dorrotro.ui.model.EventManager

/** Run after a push about a campaign while the app is open: reloads the campaign widget. */
class ScreenResumeTask(private val kind: Int) : () -> Unit {
    override fun invoke() {
        // No payload is sent, so the request code alone identifies the reload.
        EventManager.getInstance().makeAnApiRequest(51966, null)
    }
}
