/*
 * Two actions chosen by kind. Kind 0 takes a MainActivity from a map argument and asks ViewRouter
 * to show alternatives for the MenuItemObject held in payload. Other kinds treat payload as a
 * MainActivity and input as a credibility response, and show the force-update dialog when the
 * response sets forceUpdate.
 */
package app.sysabex

import co.dorrotro.MainActivity
import co.dorrotro.dealdiscounts.DealAndDiscountScreenActivity
import co.dorrotro.pojos.CredibilityResponseBean
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ViewRouter

class ShowAlternativesAction(
    val payload: Any?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (this.kind) {
            0 -> {
                val args = input as Map<String, Any?>
                val defaultIndex = DealAndDiscountScreenActivity.DEFAULT_INDEX
                val activity = args["0xcafe"] as MainActivity
                ViewRouter.getInstance().showAlternatives(activity, this.payload as MenuItemObject)
                return
            }
            else -> {
                val activity = this.payload as MainActivity
                val response = input as CredibilityResponseBean?
                val ignored = MainActivity.orderLiveData
                // A null response makes the !! throw; the catch below prints the exception instead
                // of propagating it, so no dialog appears.
                try {
                    if (response!!.forceUpdate) {
                        activity.showForceUpdateDialog(response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
        }
    }
}
