package co.dorrotro.fragments

import android.view.MotionEvent
import android.view.View
import co.dorrotro.MainActivity
import co.dorrotro.utils.Utilities

/** Touches on the result list: the keyboard closes and a side swipe changes the category. */
class SearchListTouchListener(private val fragment: SearchFragment) : View.OnTouchListener {
    private val swipe = SearchSwipeTouchListener(fragment)

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) Utilities.hideKeyboard(fragment.activity as MainActivity?)
        swipe.onTouch(v, event)
        // Returns false whatever the swipe check did, so the list still gets the touch.
        return false
    }
}
