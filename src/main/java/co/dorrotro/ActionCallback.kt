/*
 * Runs one of three actions chosen by the integer id, passing the argument on to it. Id 0 takes a
 * payment outcome and opens the order details screen in MainActivity. Id 1 closes a feedback
 * dialog after its rating has been reported. Any other id gives the signed-in user's identity to
 * analytics, crash reporting and deep-link services, then initializes payments. Each branch casts
 * the parent and the argument to its own types, so the caller must pair the id with matching
 * objects or a ClassCastException is thrown.
 */
package co.dorrotro

import actions.DialogDismissRunnable
import android.app.Activity
import co.dorrotro.activities.HubTelPaymentGatewayActivity
import co.dorrotro.fragments.OrderDetailsFragment
import co.dorrotro.libs.alertdialog.FeedbackDialogFragment
import co.dorrotro.pojos.ResponseBean
import co.dorrotro.pojos.UserInfo
import co.dorrotro.pojos.services.PurchaseOrderObject
import co.dorrotro.ramzanactivity.RamzanWidgetHandler
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.PaymentService
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Utilities
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.webengage.sdk.android.WebEngage
import io.branch.referral.Branch

class ActionCallback(private val parent: Any, private val id: Int) : (Any?) -> Unit {
    override fun invoke(informParent: Any?) {
        when (id) {
            0 -> {
                // The cast is unchecked, so the element types are only tested when they are used.
                // A true status needs a non-null order, or the order!! below throws.
                val pair = informParent as Pair<Boolean, PurchaseOrderObject?>
                val status: Boolean = pair.first
                val order: PurchaseOrderObject? = pair.second
                if (status) {
                    val activity = parent as MainActivity
                    // The stack is popped back to main before the details are pushed, so the
                    // details screen opens directly above main.
                    ViewRouter.instance.popToMain(activity)
                    ViewRouter.instance.updateView(
                        activity,
                        OrderDetailsFragment.Factory.create(order!!, false)
                    )
                    //reset the payment result
                    HubTelPaymentGatewayActivity.paymentResult.setValue(
                        Pair(
                            false,
                            null
                        )
                    )
                    RamzanWidgetHandler.visibilityOfCampaignWidgetInContextOfNavBar.setValue(1)
                }
            }

            1 -> {
                val bean = informParent as ResponseBean
                val activity = parent as FeedbackDialogFragment
                val Owner = activity.activity
                // The dismiss is queued on the UI thread only while the fragment still has a host
                // activity; a detached fragment skips it.
                if (Owner != null) Owner.runOnUiThread(DialogDismissRunnable(activity, 2))

                // storeRating must already be set, because a null value throws before dismiss
                // runs.
                EventManager.instance.feedbackSubmitted(activity.storeRating!!)
                activity.dismiss()
            }

            else -> {
                val success = informParent as Boolean
                val contxt = parent as Activity
                val IsAddedViaProfileScreen: Boolean? = true
                if (success && IsAddedViaProfileScreen == false && contxt.resources.getBoolean(
                        R.bool.is_access_token_newly_created
                    )
                ) {
                    // For Customer Identification
                    val wu = WebEngage.get().user()
                    wu.login(UserInfo.uid)
                    wu.setEmail(UserInfo.email)
                    wu.setFirstName(UserInfo.name)
                    wu.setPhoneNumber(UserInfo.phone)
                }
                // Crashlytics gets the user id and the name only when reporting is enabled.
                if (Utilities.isReportingEnabled()) {
                    val reporter = FirebaseCrashlytics.getInstance()
                    val uid = UserInfo.uid
                    reporter.setUserId(uid)
                    //For Name Identification
                    val nameReporter = FirebaseCrashlytics.getInstance()
                    val name = UserInfo.name
                    nameReporter.setCustomKey("name", name)
                }
                // The Branch identity and PaymentService setup run whatever the success flag and
                // the reporting setting are.
                val self =
                    Branch.getInstance()
                self.setIdentity(UserInfo.uid)
                PaymentService.init(contxt)
            }
        }
    }

}
