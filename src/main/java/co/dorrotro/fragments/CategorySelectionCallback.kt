/*
 * Reacts to a category pick in search. It records the position, clears the filter and fully-loaded
 * flags, shows progress and launches the category update on an IO coroutine.
 */
package co.dorrotro.fragments

import co.dorrotro.utils.Utilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategorySelectionCallback(val fragment: SearchFragment) : Function2<String, Int, Unit> {

    override fun invoke(selectedCategory: String, position: Int) {
        fragment.selectedCategoryIndex = position
        fragment.filterSelected = false
        fragment.allResultsLoaded = false
        Utilities.showProgress()
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch(block = SearchFragmentUpdateCategoryHandlingClosure(fragment, selectedCategory))
    }

}
