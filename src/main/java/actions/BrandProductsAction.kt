package actions

import co.dorrotro.MainActivity
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ViewRouter

/** A brand banner: the brand's products of the active store on one screen. */
class BrandProductsAction(
    private val activity: MainActivity,
    private val label: String,
    private val products: ArrayList<MenuItemObject>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The same label fills both text fields of CollectionData, and the product list goes on
        // unfiltered.
        ViewRouter.getInstance().viewProductCollection(activity, products, CollectionData(label, label, CollectionData.Type.BANNER), true)
    }
}
