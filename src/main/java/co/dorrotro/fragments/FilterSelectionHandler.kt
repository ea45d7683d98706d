/*
 * Passes a chosen filter to the search fragment, ignoring its position.
 */
package co.dorrotro.fragments

class FilterSelectionHandler(private val searchFragment: SearchFragment): (String, Int) -> Unit{
    override fun invoke(selectedFilter: String, position: Int) {
        searchFragment.applyFilter(selectedFilter)
    }
}
