/*
 * Deferred action chosen by kind. Kind 0 looks up a deal among the TabHandler's items and, through
 * the handler's worker, either selects its tab after a 1500 ms delay or reports the deal removed
 * on the main thread. Kind 1 returns CampaignWinDialog.onImagesLoaded for a dialog and block.
 * Other kinds read a MediaPlayer's position and report the AudioPlayer playing.
 */
package app.sysabex

import android.media.MediaPlayer
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.ramzanactivity.CampaignWinDialog
import co.dorrotro.voicenote.AudioPlayer

class DealLoadRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val tabHandler = this.first as TabHandler
                val items = tabHandler.items
                val n = items.size
                val deal = this.second as DiscountModel
                val dealId = deal.id
                // Linear scan for the first item whose pageData id equals the deal id and whose
                // type is 0; idx stays -1 when none matches or items is empty.
                var idx = -1
                run {
                    var i = 0
                    while (i < n) {
                        val pd = items.get(i).pageData
                        if (dealId == pd?.id && items.get(i).type == 0) { idx = i; break }
                        i++
                    }
                }
                if (idx > -1) {
                    val position = tabHandler.findTabPosition(idx)
                    // With a null worker neither the delayed nor the immediate path runs.
                    tabHandler.worker?.runOnMainAfterDelay(1500L, DealPositionRunnable(position, tabHandler, deal))
                } else {
                    tabHandler.worker?.executeInMainThread(DealHeaderRunnable(0, tabHandler, deal))
                }
                return Unit
            }
            1 -> {
                val d = this.first as CampaignWinDialog
                val block = this.second as () -> Unit
                return CampaignWinDialog.onImagesLoaded(d, block)
            }
            else -> {
                val player = this.first as AudioPlayer
                val listener = player.listener
                (this.second as MediaPlayer).getCurrentPosition()
                listener.onPlaying(player)
                return Unit
            }
        }
    }
}
