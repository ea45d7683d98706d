package co.dorrotro.fragments

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** A category chip of the search screen was chosen: the search is run again within that category. */
class CategorySelectListener(private val fragment: SearchFragment) : (String, Int) -> Unit {
    override fun invoke(category: String, position: Int) {
        // Runs in the fragment's lifecycleScope, so the search is cancelled once the fragment is
        // destroyed.
        fragment.lifecycleScope.launch(block = SearchFragmentUpdateCategoryHandlingClosure(fragment, category))
    }
}
