package sysabex

import co.dorrotro.dealdiscounts.TabHandler

/** A refresh event of the deals screen: the deal strip reloads ([onDone] runs after, when given). */
class DealRefreshTask(private val strip: TabHandler, private val onDone: (() -> Unit)?) : Runnable {
    override fun run() {
        // onDone may be null, in which case nothing runs after the reload.
        strip.refreshDeals(true) { onDone?.invoke() }
    }
}
