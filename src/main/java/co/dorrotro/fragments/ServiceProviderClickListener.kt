/*
 * Click listener that chooses by kind. Kind 0 opens the service provider page for a
 * ProductFragment's service slug and collection data; any other kind advances a
 * WorldCupBannerPresenter's match.
 */
package co.dorrotro.fragments

import android.view.View
import app.home.WorldCupBannerPresenter
import co.dorrotro.MainActivity
import co.dorrotro.ui.model.ViewRouter

class ServiceProviderClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val instance = ViewRouter.getInstance()
                val fragment = target as ProductFragment
                // The cast fails unless the fragment is attached to a MainActivity.
                instance.goToServiceProvider(fragment.activity as MainActivity, fragment.serviceObject.slug, collectionData = fragment.collectionData)
            }
            else -> (target as WorldCupBannerPresenter).advanceMatch()
        }
    }
}
