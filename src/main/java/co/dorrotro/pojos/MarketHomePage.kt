/*
 * Builds the ordered list of collection categories for a home-page grid from the page's list
 * items, resolving collection ids through the shared ServicesModel instance. getGridSections scans
 * the items, optionally only those whose identifier matches a block id. From HomePageCategoryBean
 * entries of type BLOCKS, COLLECTIONS or STORES it keeps COLLECTION items whose id resolves in
 * collectionsMap, skipping duplicates. getSortedGridSections calls it, then orders the result by
 * the active service's market-store section sort order. Both methods reuse and return the same
 * categories list, which clear() drops along with the items.
 */
package co.dorrotro.pojos

import co.dorrotro.pojos.services.HomePageCategoryBean
import co.dorrotro.pojos.services.MenuCategoryObject
import co.dorrotro.ui.model.IListItem
import co.dorrotro.ui.model.ServicesModel

class MarketHomePage {
    var categories: MutableList<MenuCategoryObject>? = null
    lateinit var id: String
    lateinit var label: String
    var items: MutableList<IListItem> = ArrayList()

    fun clear() {
        items.clear()
        categories = null
    }

    fun getGridSections(blockId: String?): MutableList<MenuCategoryObject> {
        if (categories == null) {
            categories = arrayListOf()
        }
        // The same list object is emptied and refilled on every call, so a list returned by an
        // earlier call changes as well.
        categories!!.clear()

        items.forEach {
            if (blockId == null || blockId == it.identifier) {
                if (it is HomePageCategoryBean && (it.type == HomePageCategoryBean.Type.BLOCKS || it.type == HomePageCategoryBean.Type.COLLECTIONS || it.type == HomePageCategoryBean.Type.STORES)){
                    it.items.forEach { item ->
                        if (HPItemType.COLLECTION.name == item.type) {
                            val category = ServicesModel.instance().collectionsMap[item.itemId]
                            if (category != null) {
                                if (category.imageUrl == null) {
                                    // This writes into the shared collection object from
                                    // collectionsMap, so the filled-in image stays visible to
                                    // every later reader.
                                    category.imageUrl = item.imageUrl
                                }

                                if (!categories!!.contains(category)) {
                                    categories!!.add(category)
                                }
                            }
                        }
                    }
                }
            }
        }

        return categories!!
    }

    fun getSortedGridSections(blockId: String?): List<MenuCategoryObject>  {
        val sections = ServicesModel.instance()?.activeService?.marketStoreSections

        categories = getGridSections(blockId)
        // Sorting by label first matters because the following sortWith is stable: categories with
        // equal section order, including every unmatched one at 10000, stay in alphabetical order.
        if (categories!!.size > 1) categories!!.sortBy { it.label }

        // Order by the matching section's sort order; unmatched collections go last
        if (categories != null && (categories!!.size > 1)) categories!!.sortWith { category1: MenuCategoryObject, category2: MenuCategoryObject ->
            var section1Order = 10000
            var section2Order = 10000

            // If several sections point at the same collection, the last match in the list wins.
            sections?.forEach { 
                if (it.collection?.id == category1.id) {
                    section1Order = (it.sortOrder)
                }
            }

            sections?.forEach {
                if (it.collection?.id == category2.id) {
                    section2Order = (it.sortOrder)
                }
            }

            section1Order.compareTo(section2Order)
        }

        return categories!!
    }
}
