package app.callbacks

import co.dorrotro.ui.model.EventManager

/** Run once a deep link has been saved as the deferred link: the link is opened. */
class AppUpdateListener : Runnable {
    override fun run() {
        // Opens the link stored earlier; this runnable carries no link itself.
        EventManager.getInstance().consumeDifferedLink()
    }
}
