/*
 * Deferred action picked by kind. Kind 0 expects a TabHandler and a DiscountModel and reports the
 * deal removed to the handler's click listener; any other kind expects an AudioPlayer and a
 * MediaPlayer, reads the position, then reports the player released to its listener.
 */
package app.sysabex

import android.media.MediaPlayer
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.voicenote.AudioPlayer

class DealHeaderRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // After this cast, first is smart-cast to TabHandler, so the next line needs no
                // second cast.
                this.first as TabHandler
                val tabHandler = this.first
                tabHandler.clickListener.onDealRemoved(tabHandler, this.second as DiscountModel)
                return Unit
            }
            else -> {
                val player = this.first as AudioPlayer
                val listener = player.listener
                val mediaPlayer = this.second as MediaPlayer
                mediaPlayer.getCurrentPosition()
                listener.onReleased(player)
                return Unit
            }
        }
    }
}
