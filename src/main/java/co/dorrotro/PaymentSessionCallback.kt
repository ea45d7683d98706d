/*
 * Runs one of two actions chosen by the id. Id 0 takes an Areeba session id and, when it is
 * non-empty, starts the Areeba gateway activity with it as the "session" extra. Any other id hands
 * a campaign response to the home fragment's campaign widget.
 */
package co.dorrotro

import android.app.Activity
import android.content.Intent
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.ramzanactivity.RamzanWidgetHandler
import co.dorrotro.ramzanactivity.UserCampaignResponse

class PaymentSessionCallback(private val parent: Any, private val id: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                // A null session id throws at the !! check below, and an empty one starts nothing.
                val sessionId = p1 as String?
                if (sessionId!!.isNotEmpty()) {
                    val activity = parent as Activity
                    val intent = Intent(
                        activity,
                        AreebaPaymentGatewayActivity::class.java
                    )
                    activity.startActivity(intent.putExtra("session", sessionId))
                }
            }
            else -> {
                val userCampaignResponse = p1 as UserCampaignResponse
                val campaignWidget = (parent as HomeFragment).ramzanWidgetHandler
                // If the widget is null, the response is dropped.
                campaignWidget?.loadAndShowDataOnWidget(userCampaignResponse)
            }
        }
    }

}
