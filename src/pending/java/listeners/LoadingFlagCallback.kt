package listeners

import co.dorrotro.fragments.HomeFragment

/** Shows the home screen's wait dialog while [HomeFragment.loadingFlag] is set. */
class LoadingFlagCallback(private val fragment: HomeFragment, private val type: Int) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        if (loading == true) {
            fragment.progressDialog.show()
        } else {
            fragment.progressDialog.dismiss()
        }
    }
}
