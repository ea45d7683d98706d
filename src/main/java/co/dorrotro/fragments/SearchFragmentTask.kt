package co.dorrotro.fragments

import app.home.WorldCupBannerPresenter

/** Posted when there is no match to show today: the World Cup banner hides. */
class SearchFragmentTask(private val presenter: WorldCupBannerPresenter, private val kind: Int) : Runnable {
    override fun run() {
        // [kind] plays no part; this runnable can only hide the banner.
        presenter.updateBannerVisibility(false)
    }
}
