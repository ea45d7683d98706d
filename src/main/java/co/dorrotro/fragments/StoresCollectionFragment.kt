/*
 * Shows a vertical list of stores for a collection screen. In onViewCreated it gathers stores from
 * servicesModel, either by market tag or by the names passed in the arguments. It then sorts them
 * and hands them to StoresAdapter. Tapping a store opens it through viewRouter, passing
 * collectionData along. While started, the fragment is registered with EventBus, so a favorites
 * update rebuilds favorites and redraws the list.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.base.NavBarFragment

import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.ProvidersFragmentBinding
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.EventManager
import com.google.gson.Gson
import ui.StoresAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.home.ThrottledPositionListener

class StoresCollectionFragment : NavBarFragment(FragmentTypes.STORE_GROUP, false) {
    /**
     * Filled only from the collectionData argument. It stays null when stores are chosen by market
     * tag, and is passed on when a store is opened.
     */
    var collectionData: CollectionData? = null
    lateinit var binding: ProvidersFragmentBinding

    override fun getLabel(): String {
        return "Stores Collection"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.providers_fragment, container, false, null)
        return binding.root
    }

    /**
     * Registration is tied to onStart/onStop, so favorites events arrive only while the fragment
     * is started, and each register is matched by one unregister.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs arguments: each arguments!! throws if the fragment was created without a bundle.
        val serviceObjects = ArrayList<ServiceObject>()
        // Stores are picked either by market tag or by the given service names
        if (arguments!!.containsKey("marketTag")) {
            val tag = arguments!!.getString("marketTag")
            for (store in servicesModel.servicesMap.values) { // collect every store carrying the market tag
                if (store.tagsContain(tag)) {
                    serviceObjects.add(store)
                }
            }
        } else {
            val collectionDataJson = arguments!!.getString("collectionData")
            collectionData = Gson().fromJson(collectionDataJson, CollectionData::class.java)
            val serviceObjectKeys = arguments!!.getStringArrayList("services")
            // With no names, the method returns before the title or adapter is set, leaving the
            // list empty.
            if (serviceObjectKeys == null || serviceObjectKeys.isEmpty()) return
            for (key in serviceObjectKeys) {
                val store = servicesModel.findProviderByName(key)
                // Unknown names and names resolving to a store already added are skipped, so each
                // store appears once.
                if (store != null && !serviceObjects.contains(store)) {
                    serviceObjects.add(store)
                }
            }
        }
        val title = arguments!!.getString("label")
        binding.title.text = title
        // compareBy orders by ClosedServiceFilter(1) first and uses item sorting only to break
        // ties. A store without item sorting counts as 0, so with equal first keys, sortings null
        // and 3 put the null store first. sortedWith is stable, so full ties keep their collection
        // order.
        val filters: Array<(ServiceObject) -> Comparable<*>?> = arrayOf(
                ClosedServiceFilter(1) as (ServiceObject) -> Comparable<*>?,
                ItemSortingSelector()
        )
        val filteredAndSorted = serviceObjects.sortedWith(compareBy(*filters)).toMutableList()
        val adapter = StoresAdapter(activity as MainActivity?, filteredAndSorted)
        adapter.onItemClickListener = StoreItemClickListener(adapter, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity as MainActivity?, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Delivered on the main thread because it redraws the RecyclerView; favorites are rebuilt
     * first so the redraw shows the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        servicesModel.buildFavoriteStores()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * The selected store opens by slug, with the other route arguments null and this fragment's
     * collectionData.
     */
    class StoreItemClickListener internal constructor(adapter: StoresAdapter, private val fragment: StoresCollectionFragment) : ThrottledPositionListener<ServiceObject>(adapter) {
        override fun onPositionSelected(storeObject: ServiceObject) {
            fragment.viewRouter.goToServiceProvider(fragment.activity as MainActivity?,
                storeObject.slug, null, null, null, fragment.collectionData)
        }
    }
}
