/*
 * Shows one store's favorite products in a vertical list. The adapter starts empty in
 * onViewCreated and is filled by refreshItems, which is public and can be called again when the
 * favorites change.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.ProductListAdapter
import co.dorrotro.databinding.ViewGridBinding
import co.dorrotro.ui.model.IListItem
import co.dorrotro.ui.components.LayoutType
import co.dorrotro.ui.model.ServicesModel

/**
 * One page of [FavoritesFragment]: the favorite products of the store at argument "fav_object"
 * of [ServicesModel.favorites].
 */
class FavoriteItemsFragment : Fragment() {
    /**
     * Nullable and cleared in onDestroyView, so the fragment holds no views after they are gone;
     * the adapter is kept.
     */
    var binding: ViewGridBinding? = null
    lateinit var adapter: ProductListAdapter<IListItem>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = ViewGridBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ProductListAdapter(requireContext(), ArrayList(), LayoutType.VerticalLayoutType)
        binding?.recyclerGridView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerGridView?.adapter = adapter
        refreshItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows again the favorite products of this page's store. */
    fun refreshItems() {
        // refreshItems can be called before onViewCreated builds the adapter; it does nothing
        // then.
        if (!::adapter.isInitialized) return
        val model = ServicesModel.instance()
        // A missing "fav_object" reads as 0, and an index past the list gives null. For example,
        // with 2 favorite stores and index 3, the page ends up empty.
        val service = model.favorites.getOrNull(requireArguments().getInt("fav_object"))
        adapter.items.clear()
        if (service != null) {
            // Products are matched by store id, not by store object, so a different instance of
            // the same store still matches.
            adapter.items.addAll(model.favoritesProducts.filter { it.service?.id == service.id })
        }
        adapter.notifyDataSetChanged()
    }
}
