package app.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import app.home.HomePageAdapter
import app.home.ServiceListAdapter
import co.dorrotro.MainActivity
import co.dorrotro.activities.SettingsActivity
import co.dorrotro.api.Api
import co.dorrotro.fragments.CheckoutFragment
import co.dorrotro.fragments.StoreFragment
import co.dorrotro.pojos.StoreFavoriteParams

/** Click listener shared by several screens; [type] is the place that creates it. */
class MixedActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Types 0, 1 and 2 are matched; any other value is a home list item.
        when (type) {
            0 -> ActionTriggerClickListener.showLanguages(target as SettingsActivity) // SettingsActivity: language
            1 -> { // CheckoutFragment: directions to the pickup store
                val fragment = target as CheckoutFragment
                // Without a store address, nothing opens.
                val address = fragment.activeService.storeAddress ?: return
                // geo:0,0 with a q query makes a maps app search for the encoded address.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
            }
            2 -> { // StoreFragment: favourite heart of the store header
                val fragment = target as StoreFragment
                val service = fragment.service
                // The icon flips at once, before the server answers; the call sends the new state.
                service.isFavoriteStore = !service.isFavoriteStore
                fragment.updateFavoriteIcon()
                // A detached fragment passes a null activity.
                Api.getInstance().addStoreToFavorites(fragment.activity as MainActivity?, StoreFavoriteParams(service.id, service.isFavoriteStore))
            }
            else -> { // HomePageAdapter: a list item of a home section
                val holder = target as HomePageAdapter.ListItemHolder
                val adapter = holder.bindingAdapter as ServiceListAdapter<*>
                // The position is read at click time; with no listener set, nothing happens.
                adapter.listener?.dispatchPosition(holder.bindingAdapterPosition)
            }
        }
    }
}
