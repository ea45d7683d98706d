/*
 * Provides a one-argument callback whose case decides how target and extra are cast and whether
 * the argument is read. Cases 0, 1 and 2 return Unit. Any other id returns whatever the widget
 * handler's load call returns.
 */
package app.callbacks

import app.home.MessageDialog
import co.dorrotro.MainActivity
import co.dorrotro.activities.SettingsActivity
import co.dorrotro.fragments.BasketFragment
import co.dorrotro.fragments.BasketTask
import co.dorrotro.fragments.DoubleEndCallbackInvoker as EventCallbackTask
import co.dorrotro.fragments.OrderDetailsFragment
import co.dorrotro.pojos.services.PurchaseOrderObject
import co.dorrotro.ramzanactivity.RamzanWidgetHandler
import co.dorrotro.ramzanactivity.UserCampaignResponse
import co.dorrotro.ui.model.EventManager
import co.dorrotro.utils.Utilities
import notifications.NotificationDispatcher
import kotlinx.coroutines.launch

/**
 * One-argument callback whose behaviour is chosen by [caseId].
 */
class SwitchFunction1(
    private val caseId: Int,
    private val target: Any,
    private val extra: Any,
) : (Any) -> Any {

    override fun invoke(value: Any): Any {
        return when(caseId){
            // The argument is ignored here; the fragment's getAfter runs on the UI thread with the
            // stored order.
            2 -> {
                val x = target as OrderDetailsFragment
                val activity = x.activity as MainActivity
                val purchaseOrderObject = extra as PurchaseOrderObject
                activity.runOnUiThread {
                        x.getAfter(purchaseOrderObject)
                    }
                Unit
            }
            1 ->{
                // The argument must be a Boolean. False does nothing; true launches a basket task
                // on the fragment's worker if that worker is non-null.
                val isPurchased = value as Boolean
                if (isPurchased) {
                    val callback = EventCallbackTask(extra as EventManager.CallBackEvent, isPurchased)
                    val fragment = target as BasketFragment
                    fragment.worker?.launch(block =
                        BasketTask(fragment, null, callback)
                    )
                }
                Unit
            }
            0 ->{
                // Notifications are dispatched first. Then the dialog is hidden, the suspended
                // state is confirmed, and removeAmount runs with the activity context.
                NotificationDispatcher.instance.dispatch()
                val dialog = target as MessageDialog
                dialog.hide()
                val activity = extra as SettingsActivity
                Utilities.confirmSuspended(activity)
                Utilities.removeAmount(activity.context)
                Unit
            }
            else -> {
                (extra as RamzanWidgetHandler).loadAndShowDataOnWidget(target as UserCampaignResponse)
            }
        }

    }

    
}
