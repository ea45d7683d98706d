package co.dorrotro.fragments

import android.content.Context
import android.view.MotionEvent
import android.view.View

/** Touch on the basket's recommendations arrow: a tap opens the recommended products, or closes them when open. */
class ReorderTask(private val fragment: BasketFragment, private val context: Context) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only the finger lift toggles. Down and move are still consumed below, so this view keeps
        // the whole gesture.
        if (event.action == MotionEvent.ACTION_UP) {
            if (fragment.isExpanded) fragment.collapse() else fragment.expand()
            view.performClick()
        }
        // Every touch is consumed, so no other listener on this view sees the gesture.
        return true
    }
}
