/*
 * Activates search by focusing the query field, marking search active, refreshing results and then
 * forcing the soft keyboard open.
 */
package co.dorrotro.fragments

import android.content.Context
import android.view.inputmethod.InputMethodManager
import co.dorrotro.MainActivity

class ShowSearchKeyboardRunnable(val fragment: SearchFragment) : Runnable {
    override fun run() {
        val searchFragment = fragment
        val binding = searchFragment.binding
        binding.searchProducts.requestFocus()
        searchFragment.isSearchActive = true
        searchFragment.refreshSearch()
        val searchBinding = searchFragment.binding
        searchBinding.searchProducts.requestFocus()
        val activity = searchFragment.activity as MainActivity?
        if (activity != null && activity.currentFocus != null) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }
}
