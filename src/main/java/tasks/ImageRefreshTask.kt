package tasks

import co.dorrotro.ui.model.EventManager

/** Posted a little after a photo has been taken and scaled: the open screen is told to refresh its data (and show the photo). */
class ImageRefreshTask : Runnable {
    override fun run() {
        // Refreshes whichever screen is listening. Nothing here refers to the photo itself.
        EventManager.getInstance().updateData()
    }
}
