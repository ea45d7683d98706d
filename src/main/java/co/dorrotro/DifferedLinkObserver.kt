/*
 * Consumes a pending deep link once an observed Boolean turns true and routes it by its
 * DifferedLinkType. The link comes from the shared Ref holder or, when that is empty, is restored
 * from the stored differedLink preference and copied into ServicesModel. Each type opens a screen,
 * shows a dialog or starts background work, and most types clear the stored link straight away.
 * Afterwards the observer detaches the activity's external-link observer from inventoryLiveData
 * and resets the deferred-link flags and the loading flag, even if routing threw.
 */
package co.dorrotro

import androidx.lifecycle.Observer
import co.dorrotro.api.Api
import co.dorrotro.pojos.BannerDto
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.DifferedLink
import co.dorrotro.ui.model.EventManager
import co.dorrotro.utils.Utilities
import com.freshchat.consumer.sdk.Freshchat
import com.google.gson.Gson
import app.home.MessageDialog
import app.home.PreferenceStore
import kotlin.jvm.internal.Ref

class DifferedLinkObserver(val mainActivity: MainActivity, val differedLink:
Ref.ObjectRef<DifferedLink>) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        // A false value does nothing, leaving the link and the flags untouched until a later true.
        if (it){
            try {
                // Restoring from preferences also publishes the link to ServicesModel; a missing
                // preference leaves both null, and the apply block below is then skipped.
                if (differedLink.element == null){
                    val differedStringPayload =
                        PreferenceStore.instance.getStringPreference("differedLink")
                    differedLink.element = if (differedStringPayload != null)
                        Gson().fromJson(differedStringPayload, DifferedLink::class.java)
                    else null
                    mainActivity.servicesModel.differedLink = differedLink.element;
                }
                differedLink.element?.apply {
                    when(type){
                        DifferedLink.DifferedLinkType.MENU ->{
                            val worker = mainActivity.worker
                            // The dialog is shown before the background refresh starts and is
                            // passed to ActiveMenuRefresher along with the link; this branch does
                            // not clear the link.
                            val dialog = MessageDialog(mainActivity, false)
                            dialog.show()
                            worker.executeInBackground(
                                ActiveMenuRefresher(
                                    mainActivity, this, worker,
                                    dialog, true))
                        }
                        DifferedLink.DifferedLinkType.DEFERREDLINK ->{
                            // The link goes to DeferredLinkHandler in the background and stays
                            // stored after this branch.
                            mainActivity.worker.executeInBackground(DeferredLinkHandler(
                                mainActivity, this,mainActivity.worker, true))
                        }
                        DifferedLink.DifferedLinkType.GROUP -> {
                            val menuCategoryObject = mainActivity.servicesModel.collectionsMap[id]
                            try {
                                // The group must exist in collectionsMap and also be a category of
                                // the active service's menu, otherwise a message dialog is shown;
                                // the link is cleared in both cases unless an exception comes
                                // first.
                                if(menuCategoryObject != null &&
                                    hasCategory(id)){
                                    mainActivity.viewRouter.goToServiceProvider(mainActivity,
                                        mainActivity.servicesModel.activeService!!.slug,
                                        menuCategoryObject.itemLabel,null,null,
                                        CollectionData("deep_link", menuCategoryObject.label!!,
                                            CollectionData.Type.DEEP_LINK))
                                }else{
                                    MainActivity.showMessageDialog(mainActivity,mainActivity,
                                        mainActivity.getString(2132017361))
                                }
                                mainActivity.servicesModel.clearDifferedLink()
                            }catch (ex :Exception){
                                CrashReporter.reportException(ex)
                            }
                        }
                        DifferedLink.DifferedLinkType.PRODUCT -> {
                            // With a null id nothing is shown, but the link is still cleared
                            // below.
                            id?.let{
                                var menuItemObject = mainActivity.servicesModel.findMenuItemById(it)
                                if(menuItemObject == null ){
                                    // fall back to matching the link id against product SKUs
                                    for (value in mainActivity.servicesModel.productsMap.values) {
                                        if (it == value.sku) {
                                            menuItemObject = value
                                            break
                                        }
                                    }
                                }
                                if (menuItemObject != null) {
                                    val differedLinkCollectionData = CollectionData("deep_link",
                                        differedLink.element?.id!!, CollectionData.Type.DEEP_LINK)
                                    mainActivity.viewRouter.viewProduct(
                                        mainActivity, menuItemObject,
                                        differedLinkCollectionData, true, true
                                    )
                                }else{
                                    MainActivity.showMessageDialog(mainActivity,mainActivity,
                                        mainActivity.getString(R.string.item_not_available))
                                }
                            }
                            mainActivity.servicesModel.clearDifferedLink()
                        }
                        DifferedLink.DifferedLinkType.LINK ->{
                            // LINK and BANNER both wrap the link in a BannerDto and hand it to
                            // EventManager to display.
                            EventManager.instance.displayBanner(BannerDto(this))
                            mainActivity.servicesModel.clearDifferedLink()
                        }
                        DifferedLink.DifferedLinkType.STORE -> {
                            mainActivity.viewRouter.goToServiceProvider(mainActivity, id)
                            mainActivity.servicesModel.clearDifferedLink()
                        }
                        DifferedLink.DifferedLinkType.BANNER ->{
                            EventManager.instance.displayBanner(BannerDto(this))
                            mainActivity.servicesModel.clearDifferedLink()
                        }
                        DifferedLink.DifferedLinkType.ORDER -> {
                            mainActivity.viewRouter.openOrderDetails(mainActivity,id)
                            mainActivity.servicesModel.clearDifferedLink()
                        }
                        DifferedLink.DifferedLinkType.FRESHCHAT ->{
                            // Only a logged-in user gets the conversations, and only then is the
                            // link cleared; otherwise loginEvent runs and the link stays stored.
                            if(Utilities.isLoggedIn()) {
                                Freshchat.showConversations(mainActivity)
                                mainActivity.servicesModel.clearDifferedLink()
                            } else
                                mainActivity.loginEvent(null)
                        }
                        DifferedLink.DifferedLinkType.BANNERBYID ->{
                            // Banner details are fetched through the Api with a
                            // BannerDetailsCallback, and the link is cleared without waiting for
                            // the result.
                            id?.let { Api.instance.getBannerDetails(it,
                                BannerDetailsCallback(0)
                            ) }
                            mainActivity.servicesModel.clearDifferedLink()
                        }
                        DifferedLink.DifferedLinkType.PROMO -> {
                            // Promo links go to applyDeferredPromo and are not cleared in this
                            // branch.
                            MainActivity.applyDeferredPromo(mainActivity,this)
                        }
                        else -> {}
                    }
                }
            }catch (ex:Exception){
                // An exception from routing is reported here, and the cleanup below still runs.
                CrashReporter.reportException(ex)
            }
            // runCatching absorbs a failure to remove the observer, so the flag resets that follow
            // always happen.
            runCatching {
                mainActivity.servicesModel.inventoryLiveData.removeObserver(
                    mainActivity.deepLinksFromExternalSourceObserver)
            }
            // These resets mark the deferred link as handled for this pass and end the loading
            // state.
            mainActivity.servicesModel.haveDeferredLinkToConsume.set(false)
            mainActivity.servicesModel.isDeferredLink = false
            mainActivity.loadingFlag.setValue(false)
        }
    }

    /** Whether the active service's menu holds the category [id]. */
    private fun hasCategory(id: String?) = mainActivity.servicesModel.activeService?.categories?.any { it.id == id } == true
}
