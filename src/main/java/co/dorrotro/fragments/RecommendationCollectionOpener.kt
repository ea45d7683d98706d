/*
 * Opens a product collection when a recommended category is picked. BasketInitTask hands this to
 * CategoryAdapter. It looks up the category's products for the fragment's active service and shows
 * them, with the category's recommendation collection data, through the fragment's view router.
 */
package co.dorrotro.fragments

import co.dorrotro.MainActivity
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.MenuCategoryObject
import kotlin.jvm.functions.Function1

class RecommendationCollectionOpener(private val basketFragment: BasketFragment) : Function1<MenuCategoryObject, Unit> {
    override fun invoke(category: MenuCategoryObject) {
        basketFragment.viewRouter
            .viewProductCollection(basketFragment.activity as MainActivity?,
                basketFragment.servicesModel.getProductsForSubcategory(basketFragment.getActiveService(), category.id),
                category.getCollectionData(CollectionData.Type.RECOMMENDATION))
    }
}
