/*
 * Shows a collection of products whose item codes come from the "products" argument list.
 * CollectionLoadTask runs in the background with those codes, the optional collection JSON, the
 * out-of-stock flag and the search result. Without a "products" list nothing is loaded, and the
 * worker and back button are never set up.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base.NavBarFragment
import co.dorrotro.R
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.ProductsCollectionFragmentBinding
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.utils.Worker

class ProductCollectionFragment : NavBarFragment(
	fragmentType = FragmentTypes.PRODUCT_COLLECTION,
	navBarVisible = true){

	var collectionData: CollectionData? = null
	var products: ArrayList<MenuItemObject> = ArrayList()
	lateinit var binding: ProductsCollectionFragmentBinding
	/**
	 * Created only when a code list is present and tied to the view lifecycle; reading it before
	 * that throws because it is uninitialized.
	 */
	lateinit var worker : Worker

	override fun getLabel(): String {
		return "Product Collection"
	}
	/**
	 * Each time the screen is tracked, the list adapter is told to redraw. binding must already be
	 * inflated when this runs.
	 */
	override fun trackScreen() {
		super.trackScreen()
		binding.productListView.adapter?.notifyDataSetChanged()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.products_collection_fragment, container, false, null)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val collectionData: String? = arguments?.getString("collectionData")
		// Defaults to true both when the key is absent and when the fragment has no arguments at
		// all.
		val showOutOfStock: Boolean = arguments?.getBoolean("showOutOfStock", true) ?: true
		val codeList = arguments?.getStringArrayList("products")
		val searchResult: String? = arguments?.getString("searchResult")
		if (codeList != null) {

			// Set up background work
			worker = Worker(viewLifecycleOwner.lifecycle)
			worker.executeInBackground(
				CollectionLoadTask(
					this,
					codeList,
					collectionData,
					showOutOfStock,
					searchResult,
				)
			)

			// On click handlers
			binding.backButton.setOnClickListener(BackButtonClickListener(this, 0))

		}// end-if

	}// end-method


}
