package listeners

import co.dorrotro.fragments.HomeFragment

/** Shows the home screen's wait dialog while [HomeFragment.loadingFlag] is set. */
class LoadingFlagCallback(private val fragment: HomeFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(loading: Any?) {
        if (loading == true) {
            fragment.progressDialog.show()
        } else {
            fragment.progressDialog.dismiss()
        }
    }
}
