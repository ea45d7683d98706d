/*
 * Applies a chosen search filter by name and ignores the index.
 */
package co.dorrotro.fragments

class SearchFilterCallback(val fragment: SearchFragment) : Function2<String, Int, Unit> {

    override fun invoke(selectedFilter: String, index: Int) {
        fragment.applySelectedFilter(selectedFilter)
    }

}
