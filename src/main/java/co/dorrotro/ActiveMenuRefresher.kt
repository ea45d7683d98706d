/*
 * Picks the products whose brand matches a deferred link's brand and hands the result to the main
 * thread. If no product matches, the dialog is hidden and the link is cleared; otherwise a
 * brand-collection action receives the list. The class implements () -> Unit, so it can be passed
 * around and invoked as a task.
 */
package co.dorrotro

import app.home.MessageDialog
import co.dorrotro.pojos.DifferedLink
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.utils.Worker
import strings.StringUtils as TextUtils2
class ActiveMenuRefresher(
    private val activity: MainActivity,
    private val link: DifferedLink,
    private val worker: Worker,
    private val callback: MessageDialog,
    private val forceRefresh: Boolean
) : () -> Unit {
    override fun invoke() {
        val list = arrayListOf<MenuItemObject>()
        val collection = activity.serviceState.productsMap.values
        val iterator = collection.iterator()
        while (iterator.hasNext()) {
            val itemObject = iterator.next()
            // Skips items with no brand text, a brand other than the link's, or a legal-age
            // requirement. When no service is active, the elvis operator compares the item's
            // service name with itself, so items of every service pass.
            if (TextUtils2.hasText(itemObject.brandName) && itemObject.service.name == (activity.serviceState.activeService?.name ?: itemObject.service.name)
                && itemObject.brandName == link.brandName && !itemObject.requiresLegalAge
            ) {
                list.add(itemObject)
            }
        }
        if (list.isEmpty()) {
            worker.executeInMainThread(HideDialogAndClearLinkAction(callback, activity, forceRefresh))
        } else {
            worker.executeInMainThread(
                BrandCollectionAction(
                    callback,
                    activity,
                    list,
                    link,
                    forceRefresh
                )
            )
        }
    }
}
