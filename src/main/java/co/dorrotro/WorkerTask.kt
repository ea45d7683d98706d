package co.dorrotro

import android.view.View
import co.dorrotro.fragments.ProductCollectionFragment
import co.dorrotro.ui.model.IListItem

/** The products of a collection screen are loaded: they are shown, with the collection's title and the search text. */
class WorkerTask(private val kind: Int, private val fragment: ProductCollectionFragment, private val sourceTag: String?) : Runnable {
    override fun run() {
        val binding = fragment.binding
        // A missing collection gives an empty title.
        val title = fragment.collectionData?.name ?: ""
        binding.title.text = title
        // The search text row shows only when a text was passed.
        if (sourceTag != null) {
            binding.searchResultTv.text = sourceTag
            binding.searchResultTv.visibility = View.VISIBLE
        } else {
            binding.searchResultTv.visibility = View.GONE
        }
        // The list gets a copy, so later changes to fragment.products do not reach it.
        binding.productListView.bindList(title, ArrayList<IListItem>(fragment.products), fragment.collectionData)
    }
}
