/*
 * Callback that receives one untyped value whose meaning depends on type: for type 0 it is a
 * notification list shown on the history screen, and for any other type it is a feedback object
 * opened through ViewRouter.
 */
package app.callbacks

import android.view.View
import co.dorrotro.MainActivity
import co.dorrotro.activities.NotificationHistoryActivity
import co.dorrotro.fragments.ServiceDetailFragment
import co.dorrotro.notifications.NotificationModel
import co.dorrotro.pojos.FeedbackDto
import co.dorrotro.ui.model.ViewRouter

class NotificationListHandler(val target: Any, val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            // NotificationHistoryActivity
            0 -> {
                val list = p1 as List<NotificationModel?>
                target as NotificationHistoryActivity
                // An empty list only shows the placeholder and leaves the adapter's previous data
                // in place; the progress dialog is hidden in both cases.
                if (list.isEmpty()) {
                    target.noNotificationsTextView.visibility = View.VISIBLE
                } else {
                    target.notificationsAdapter.notifications = list
                    target.notificationsAdapter.notifyDataSetChanged()
                    target.noNotificationsTextView.visibility = View.GONE
                }
                target.progressDialog.hide()
            }
            // ServiceDetailFragment
            else -> {
                p1 as FeedbackDto
                ViewRouter.getInstance().openFeedback(
                    ((target as ServiceDetailFragment).activity as MainActivity?)!!,
                    p1
                )
            }
        }
    }
}
