package co.dorrotro.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import addresses.AddressAdapter
import androidx.fragment.app.Fragment
import co.dorrotro.activities.CreateEddressActivity
import co.dorrotro.databinding.ActivityMyAddressesBinding
import co.dorrotro.ui.model.ServicesModel

/** The user's saved addresses; a row picks the address to deliver to. */
class UserAddressesFragment : Fragment() {

    /** Handed to the callbacks that change the addresses, so they can refresh the list. */
    class AdapterHolder(val owner: UserAddressesFragment)

    lateinit var binding: ActivityMyAddressesBinding
    lateinit var adapter: AddressAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityMyAddressesBinding.inflate(inflater, container, false)
        // requireActivity throws if the fragment is not attached. The list stays empty until
        // onResume fills it.
        adapter = AddressAdapter(requireActivity())
        binding.addressesListView.adapter = adapter
        binding.addNewAddress.setOnClickListener {
            startActivity(Intent(requireContext(), CreateEddressActivity::class.java))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so an address added in CreateEddressActivity shows on return.
        adapter.items = ServicesModel.instance().getMyLocations()
        adapter.notifyDataSetChanged()
    }
}
