/*
 * Forwards a campaign response, which may be null, to the profile fragment's widget handler with
 * false, and is skipped when no handler exists.
 */
package co.dorrotro.fragments

import co.dorrotro.ramzanactivity.UserCampaignResponse

class CampaignDataCallback(val fragment: ProfileFragment) : Function1<UserCampaignResponse?, Unit> {
    override fun invoke(response: UserCampaignResponse?) {
        fragment.ramzanWidgetHandler?.loadAndShowDataOnWidget(response, false)
    }
}
