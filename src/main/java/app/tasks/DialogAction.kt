package app.tasks

import giftgame.GiftGameDialog

/** Run after a gift box of the game was picked: the boxes stop taking taps, one pick per game. */
class DialogAction(private val dialog: GiftGameDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        listOf( // not primaryView, the game's Close, which closes the game and records the day
            dialog.giftView1, dialog.giftView2, dialog.giftView3, dialog.giftView4,
            dialog.giftView5, dialog.giftView6, dialog.giftView7, dialog.giftView8, dialog.giftView9,
        ).forEach { it?.isEnabled = false }
    }
}
