package co.dorrotro.fragments

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible

class SearchSwipeTouchListener(private val searchFragment: SearchFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The start x is kept on the fragment so the UP event can measure the swipe
                // distance.
                searchFragment.touchStartX = event.x
            }
            MotionEvent.ACTION_UP -> {
                val deltaX = event.x - searchFragment.touchStartX
                // Only movement past swipeThreshold counts, e.g. with a threshold of 100, a 60 px
                // drag changes nothing.
                if (kotlin.math.abs(deltaX) > searchFragment.swipeThreshold) {
                    // Swipes are ignored while the category bar is hidden
                    if (!searchFragment.binding.searchCategoryLayout.isVisible) return false
                    if (deltaX > 0) {
                        searchFragment.changeCategory(-1) // Swipe right to go to previous category
                    } else {
                        searchFragment.changeCategory(1) // Swipe left to go to next category
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                searchFragment.touchStartX = 0f // Reset touchStartX on cancel
            }
        }
        // The touch is consumed only while the category bar is visible; otherwise it passes on to
        // other handlers.
        return searchFragment.binding.searchCategoryLayout.isVisible
    }
}
