package co.dorrotro.fragments

import app.home.ItemSelectionCallback

internal class RefreshCallback(private val fragment: Any) : ItemSelectionCallback<Any> {
    override fun onItemSelected(i: Any) {
        // The selected item is ignored and the whole adapter is redrawn. The fragment must be a
        // PageObjectFragment whose adapter is set.
        val pageObjectFragment = fragment as PageObjectFragment
        pageObjectFragment.adapter!!.notifyDataSetChanged()
    }

    // The FirebaseUI email-link sign-in success case is left out: it calls FirebaseUI's internal EmailLinkSignInHandler, which no served library has.
}
