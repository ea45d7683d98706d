/*
 * Opens the service provider screen for the clicked service's slug through ViewRouter, tagged with
 * a favorites collection; the cast requires the adapter's activity to be a MyAppCompatActivity.
 */
package ui

import android.view.View
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.ViewRouter

class ServiceFavoriteClickListener(private val adapter: ServiceListAdapter, private val service: ServiceObject) : View.OnClickListener {

    override fun onClick(view: View?) {
        ViewRouter.getInstance().goToServiceProvider(adapter.activity as MyAppCompatActivity, service.slug, null, null, null, CollectionData("my_favorites", "Favorites", CollectionData.Type.FAVORITES))
    }
}
