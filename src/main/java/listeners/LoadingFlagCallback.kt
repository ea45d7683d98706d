package listeners

import co.dorrotro.fragments.HomeFragment

/** Closes the home screen's wait dialog when [HomeFragment.loadingFlag] is cleared; the fetch the flag starts shows it. */
class LoadingFlagCallback(private val fragment: HomeFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(loading: Any?) {
        // Anything other than true, null included, counts as done and closes the wait dialog.
        if (loading != true) {
            fragment.progressDialog.dismiss()
        }
    }
}
