/*
 * Closes the keyboard as soon as a finger goes down on the search screen's no-result notice, and
 * returns false so the touch is not consumed.
 */
package co.dorrotro.fragments

import android.view.MotionEvent
import android.view.View
import co.dorrotro.MainActivity
import co.dorrotro.utils.Utilities

/** A touch on the no-result notice closes the keyboard. */
class NoResultsTouchListener(private val fragment: SearchFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) Utilities.hideKeyboard(fragment.activity as MainActivity?)
        return false
    }
}
