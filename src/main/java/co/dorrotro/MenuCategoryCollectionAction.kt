/*
 * Callback that opens a product collection using the category's recommendation collection data.
 * Afterwards it clears the deferred link from the services model when clearLink is true; unlike
 * BrandCollectionAction it hides no sheet.
 */
package co.dorrotro

import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.MenuCategoryObject
import co.dorrotro.ui.model.ViewRouter

internal class MenuCategoryCollectionAction(private val activity: MainActivity,
                                            private val products: List<*>,
                                            private val category: MenuCategoryObject,
                                            private val clearLink: Boolean) : () -> Unit {

    override fun invoke() {

        ViewRouter.getInstance().viewProductCollection(activity, products,
                category.getCollectionData(CollectionData.Type.RECOMMENDATION), true)
        if (clearLink) {
            activity.servicesModel.clearDifferedLink()
        }
    }
}
