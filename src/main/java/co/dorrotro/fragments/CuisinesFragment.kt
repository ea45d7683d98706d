/*
 * Shows the cuisines from `servicesModel` in a vertical list. `onCreateView` inflates the
 * data-binding layout, and `onViewCreated` binds this fragment as the layout callback, then builds
 * a `CuisineAdapter` on the host activity. The adapter's listener is a stateless `Callback` that
 * asks the `EventManager` singleton to refresh cuisines.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.FragmentCuisinesBinding
import co.dorrotro.ui.model.EventManager
import app.ui.base.NavBarFragment
import ui.CuisineAdapter

class CuisinesFragment : NavBarFragment(FragmentTypes.CUISINE) {
    override fun getLabel(): String = "Cuisines"

    /**
     * Both are set only in the view callbacks, so reading them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: FragmentCuisinesBinding
    lateinit var adapter: CuisineAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cuisines, container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setCallback(this)
        // This applies the callback binding now, rather than on the next frame.
        binding.executePendingBindings()
        // The host must be a `MainActivity`. Any other host makes the cast fail, and a null
        // activity fails the `!!`.
        val mainActivity = (this.activity as MainActivity?)!!

        adapter = CuisineAdapter(
                mainActivity,
                servicesModel.cuisines,
                1)
        binding.recyclerViewCuisines.layoutManager = LinearLayoutManager(activity)
        binding.recyclerViewCuisines.adapter = adapter
        // The listener is set after the adapter is attached, so any callback fired during
        // attachment has no listener.
        adapter.listener = Callback()
    }

    class Callback {
        fun updateCuisines() {
            EventManager.instance.updateCuisines()
        }
    }

}
