/*
 * Opens the profile's FAQ page inside the app: a tap puts the services model's FAQ address under
 * the "url" argument of a new web view fragment and hands that to the router. Without an address
 * the tap does nothing.
 */
package listeners

import android.os.Bundle
import android.view.View
import co.dorrotro.MainActivity
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.fragments.WebViewFragment
import co.dorrotro.ui.model.ViewRouter

/** FAQ row of the profile: the FAQ page in the app's web view. */
class FaqClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val url = fragment.servicesModel.faqUrl ?: return
        val webViewFragment = WebViewFragment()
        webViewFragment.arguments = Bundle().apply { putString("url", url) }
        ViewRouter.getInstance().updateView(fragment.activity as MainActivity?, webViewFragment)
    }
}
