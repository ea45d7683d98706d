package co.dorrotro.libs.alertdialog

import app.home.WorldCupBannerPresenter

/**
 * Follows the football live score flag: shows the World Cup banner of [target]
 * (a [WorldCupBannerPresenter]) while the flag is true and hides it otherwise.
 * [kind] is 1, the banner, for every caller.
 */
class LiveScoreCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only a Boolean true turns the banner on; null or any other value turns it off.
        SelectionCallback(target, kind).invoke(value == true) // on: today's matches are loaded every minute and shown; off: hidden
    }
}
