/*
 * Opens a WebViewFragment whose url argument comes from the credibility web view entry, and routes
 * it through ViewRouter with the profile fragment's activity.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.view.View
import co.dorrotro.MainActivity
import co.dorrotro.pojos.CredibilityResponseBean
import co.dorrotro.ui.model.ViewRouter

class WebViewClickListener(
    val fragment: ProfileFragment,
    val webView: CredibilityResponseBean.WebView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val instance = ViewRouter.instance
        val activity = fragment.getActivity() as MainActivity?
        val url = webView.url!!
        val webViewFragment = WebViewFragment()
        val bundle = Bundle()
        bundle.putString("url", url)
        webViewFragment.setArguments(bundle)
        instance.updateView(activity, webViewFragment)
    }
}
