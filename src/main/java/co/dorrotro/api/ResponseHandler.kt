/*
 * Adapts one object to three callback interfaces. Errors go to Api.logExchangeRateError and dialog
 * confirms go to ViewRouter. Responses branch on kind: kind 1 reopens a fetched order from
 * RecentOrdersFragment, and any other kind replays a raw response through a new ApiTask.
 */
package co.dorrotro.api

import app.callbacks.SwitchFunction1

import co.dorrotro.MainActivity
import co.dorrotro.fragments.RecentOrdersFragment
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.services.PurchaseOrderObject
import co.dorrotro.ui.model.ViewRouter

import com.android.volley.Response

import network.ApiRequest
import network.ChatMessageWrapper

import tasks.HomeMessageTask

public class ResponseHandler(val target: Any, val kind: Int) :
   ApiRequest.ErrorListener,
   Response.Listener<Any>,
   BaseDialog.ServiceConfirmListener {
   public override fun onError(error: ChatMessageWrapper?) {
      // target must be a function taking one nullable argument; the unchecked cast fails only when
      // it is called.
      Api.logExchangeRateError(target as (Any?) -> Unit, error)
   }

   public override fun onConfirm(dialog: ServicesAlertDialog) {
      ViewRouter.onDialogConfirm(target as () -> Unit, dialog)
   }

   public override fun onResponse(result: Any?) {
      when (kind) {
         1 -> {
            val order = result as PurchaseOrderObject
            val fragment = target as RecentOrdersFragment
            // In single-store mode the order task runs at once. Otherwise the selected service is
            // loaded first and the same task runs in its callback.
            if (fragment.model.singleStore) {
               // The activity must be non-null here, since the next line asserts it.
               val activity = fragment.activity as MainActivity?
               activity!!.runOnUiThread(HomeMessageTask(2, fragment, order))
            } else {
               Api.Companion.getInstance().loadService(fragment.selectedService!!) { fragment.activity?.runOnUiThread(HomeMessageTask(2, fragment, order)) } // the store loaded: order again (SwitchFunction1's case 2 is the order details' own)
            }
         }
         else -> {
            // Hand the raw response to a task configured like the originating request
            val request: ApiRequest<*> = target as ApiRequest<*>
            // The raw result must be a String or null, passed as the task's only parameter.
            val params = arrayOf(result as String?)

            val responseType = request.responseClass
            val cacheEnabled = request.cacheEnabled
            val errorListener = request.errorListener
            val listener = request.listener
            val fragment0 = request.fragment
            val activity0 = request.activity
            // The new task copies method, response class, cache flag, both listeners, fragment and
            // activity, so it reports to the same receivers as the original request.
            val task = ApiRequest.ApiTask()
            task.method = request.method
            task.responseClass = responseType
            task.cacheEnabled = cacheEnabled
            task.errorListener = errorListener
            task.listener = listener
            task.fragment = fragment0
            task.activity = activity0
            task.execute(*params)
         }
      }
   }
}
