package androidx.activity

import app.home.WorldCupBannerPresenter
import co.dorrotro.pojos.services.WorldCupMatchData

/** Posted on the main thread when today's matches have loaded: the banner shows and displays the current match. */
class MatchesRunnable(
    private val matches: List<WorldCupMatchData>,
    private val presenter: WorldCupBannerPresenter,
) : Runnable {
    override fun run() {
        // An empty list hides the banner; advanceMatch still runs either way.
        presenter.updateBannerVisibility(matches.isNotEmpty())
        presenter.advanceMatch()
    }
}
