package co.dorrotro

import co.dorrotro.pojos.BannerDto
import co.dorrotro.ui.model.EventManager

/** A banner loaded by id; [type] 0: a deep link to it ([DifferedLinkObserver]) — the banner is opened as if tapped. */
class BannerDetailsCallback(private val type: Int) : (BannerDto) -> Unit {
    override fun invoke(banner: BannerDto) {
        // Every type opens the banner; there is no other branch.
        when (type) {
            else -> EventManager.getInstance().displayBanner(banner)
        }
    }
}
