/*
 * Shows the currently selected cuisines as a horizontal list and keeps that list in step through
 * the event bus. onCreateView inflates the binding, onViewCreated fills the bound list from
 * servicesModel and builds the adapter, and each CuisineEvent received between onStart and onStop
 * refills the list and redraws it.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.NavBarFragment
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.FragmentFiltersBinding
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ViewRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.CuisineAdapter

class FiltersFragment : NavBarFragment(FragmentTypes.FILTERS) {
    private lateinit var binding: FragmentFiltersBinding
    private var adapter: CuisineAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filters, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a bound list there is nothing to show, so the adapter setup and the router call
        // are skipped.
        if (binding.selectedCuisinesList == null)
            return
        binding.selectedCuisinesList?.addAll(servicesModel.cuisines.filter { it.isSelected }.toList())
        binding.callback = this
        adapter = CuisineAdapter(
            activity as MainActivity,
            binding.selectedCuisinesList!!.toMutableList(),
            2,
        )
        binding.recyclerViewCuisines.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewCuisines.adapter = adapter

        // Once the list is set up, the router is asked to show a CuisinesFragment inside the main
        // activity.
        ViewRouter.getInstance().updateView(activity as MainActivity?, CuisinesFragment())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCuisines(event: EventManager.CuisineEvent) {
        // Clearing before refilling keeps selections from piling up across events.
        binding.selectedCuisinesList?.clear()
        binding.selectedCuisinesList?.addAll(servicesModel.cuisines.filter { it.isSelected }.toList())
        adapter?.notifyDataSetChanged()
        // Rebinding the model lets bound views pick up the current servicesModel.
        binding.model = servicesModel
    }

    override fun getLabel(): String {
        return "Filters"
    }
}
