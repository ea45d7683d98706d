/*
 * Callback that closes a message sheet and opens a related-brand product collection built from a
 * deferred link, then optionally clears that link from the services model.
 */
package co.dorrotro

import app.home.MessageDialog
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.DifferedLink
import co.dorrotro.ui.model.ViewRouter
import java.util.ArrayList

internal class BrandCollectionAction(private val sheet: MessageDialog,
                                     private val activity: MainActivity,
                                     private val products: ArrayList<*>,
                                     private val brandLink: DifferedLink,
                                     private val clearLink: Boolean) : () -> Unit {

    override fun invoke() {
        sheet.hide()
        // brandName must be non-null here or !! throws; the link is cleared only after the
        // collection has been opened.
        ViewRouter.getInstance().viewProductCollection(activity, products,
                CollectionData("related_brand", brandLink.brandName!!, CollectionData.Type.RECOMMENDATION),
                true)

        if (clearLink) {
            activity.servicesModel.clearDifferedLink()
        }
    }
}
