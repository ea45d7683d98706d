/*
 * Callback whose mode picks the job. Mode 0 replaces a BrandSearchDialog's selectedNames with the
 * given list. Other modes take a visibility flag and start or stop a WorldCupBannerPresenter's
 * periodic refresh.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.fragments.SearchFragmentTask
import app.home.WorldCupBannerPresenter
import java.util.concurrent.TimeUnit

class SelectionCallback(
    val target: Any,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(selection: Any?): Any? {
        return when (mode) {

            0 -> {
                val names = selection as List<String>
                val dialog = target as BrandSearchDialog
                dialog.selectedNames.apply {
                    clear()
                    addAll(names)
                }
                Unit
            }
            else -> {
                val visible = selection as Boolean
                val presenter = target as WorldCupBannerPresenter

                if (visible) {
                    // hasLoaded stops repeated visible calls from scheduling a second task. The
                    // first run starts at once and repeats every 60 seconds, and executor must be
                    // non-null here.
                    if (!presenter.hasLoaded) {
                        presenter.hasLoaded = true
                        presenter.refreshTask = presenter.executor!!.scheduleWithFixedDelay(
                            presenter.updateRunnable, 0, 60, TimeUnit.SECONDS
                        )
                    }
                } else {
                    // Posted on every hide, even when no refresh is running.
                    presenter.handler?.post(SearchFragmentTask(presenter, 4))
                    if (presenter.hasLoaded) {
                        // cancel(true) may interrupt a run in progress; clearing refreshTask and
                        // hasLoaded lets the next visible call reschedule.
                        presenter.refreshTask?.cancel(true)
                        presenter.refreshTask = null
                        presenter.hasLoaded = false
                    }
                }
                Unit
            }
        }
    }
}
