/*
 * Shows the favorite stores held by the shared services model in a RecyclerView and keeps that
 * list current through the default EventBus. The view is inflated with data binding in
 * onCreateView. onViewCreated then rebuilds the favorites on the model and hands that list to the
 * adapter. While the fragment is started it receives events: a favorites update rebuilds the list
 * and redraws it, and an item update only redraws.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import co.dorrotro.R
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.FragmentFavoriteStoresBinding
import co.dorrotro.ui.model.EventManager
import app.ui.base.NavBarFragment
import ui.ServiceListAdapter as FavoriteStoresAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteStoresFragment : NavBarFragment(FragmentTypes.FAVORITES, true)  {
    override fun getLabel(): String {
        return "FavoriteStores"
    }

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: FragmentFavoriteStoresBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_stores, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registration starts in onStart and ends in onStop, so events arrive only while the
        // fragment is started. onStart runs after onViewCreated, so the adapter already exists
        // when handlers run.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = servicesModel
        // The list is built before the adapter is created, so the adapter receives whatever
        // favoriteStores holds after this call.
        model.buildFavoriteStores()
        binding.recyclerViewFavoriteStore.layoutManager = LinearLayoutManager(activity)
        // activity!! throws if the fragment is not attached to an activity.
        binding.recyclerViewFavoriteStore.adapter = FavoriteStoresAdapter(activity!!, servicesModel.favoriteStores)
    }

    /**
     * MAIN delivery is needed because the handler touches the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        servicesModel.buildFavoriteStores()
        // Redraws only when an adapter is set; notifyDataSetChanged makes every row re-read the
        // model's list.
        if (binding.recyclerViewFavoriteStore != null && binding.recyclerViewFavoriteStore.adapter != null) {
            binding.recyclerViewFavoriteStore.adapter!!.notifyDataSetChanged()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        // Redraws rows without rebuilding the favorites, so only the row contents shown for
        // existing stores can change.
        val adapter = binding.recyclerViewFavoriteStore.adapter as FavoriteStoresAdapter
        adapter.notifyDataSetChanged()
    }
}
