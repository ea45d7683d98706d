/*
 * Runs one of two deferred actions chosen by kind. Kind 0 reorders a BasketFragment's cart so
 * bundle containers come first, then activated deals, then all other items. It then hands the
 * dialog and a FragmentUpdateAction to the main thread. Any other kind passes its three arguments
 * to RamzanWidgetHandler.handleCampaignResponse. For kind 0, owner, extra and callback must be a
 * BasketFragment, a WorkerDialog and a FragmentUpdateAction, or the casts throw.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ramzanactivity.RamzanWidgetHandler
import co.dorrotro.ramzanactivity.UserCampaignResponse
import app.sysabex.WorkerDialog

public class CartReorderAction(public val owner: Any, public val extra: Any, public val callback: Function0<Unit>, public val kind: Int) : Function0<Unit> {
  public override fun invoke() {
    when (kind) {
      0 -> with(owner as BasketFragment) {
        val vdialog = extra as WorkerDialog
        val fullNameCallback = callback as FragmentUpdateAction
        // The partitioning and the clear-and-refill run under the cart's monitor, so other code
        // locking the same object never sees the cart half rebuilt.
        synchronized(servicesModel.cart) {
          val bundleObjList = ArrayList<MenuItemObject>().let { bundleObjList ->
            val cartItems = servicesModel.cart
            for (element in cartItems) {
              val it = element
              if (it.isBundlesContainer(false)) {
                bundleObjList.add(element)
              }
            }
            bundleObjList
          }
          val dealObjList = ArrayList<MenuItemObject>().let { dealObjList ->
            val cartItems = servicesModel.cart
            for (element in cartItems) {
              val it = element
              if (it.isActivatedDealObject()) {
                dealObjList.add(element)
              }
            }
            dealObjList
          }
          val objList = ArrayList<MenuItemObject>().let { objList ->
            val cartItems = servicesModel.cart
            for (element in cartItems) {
              val it = element
              if (!it.isActivatedDealObject() && !it.isBundlesContainer(false)) {
                objList.add(element)
              }
            }
            objList
          }
          // Each group keeps its original relative order: [plain A, deal D, bundle B, plain C]
          // becomes [B, D, A, C].
          with(servicesModel.cart) {
            clear()
            addAll(bundleObjList)
            addAll(dealObjList)
            addAll(objList)
          }
          // The follow-up is queued only when worker is non-null; otherwise the cart is reordered
          // and nothing else runs.
          worker?.executeInMainThread(FullNameCallback(0, vdialog, fullNameCallback))
        }
      }
      else -> RamzanWidgetHandler.handleCampaignResponse(owner as UserCampaignResponse, extra as RamzanWidgetHandler, callback)
    }
  }
}
