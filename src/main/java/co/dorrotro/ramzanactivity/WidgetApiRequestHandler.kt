package co.dorrotro.ramzanactivity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import co.dorrotro.api.Api
import co.dorrotro.utils.Worker

/** Loads the user's campaign (lucky draw) data and keeps the last answer for the campaign widgets. */
object WidgetApiRequestHandler {
    /**
     * Java sees this getter as requestData(). getMutableRequestData() below returns the same
     * LiveData under the usual getter name.
     */
    @get:JvmName("requestData")
    val mutableRequestData = MutableLiveData<UserCampaignResponse?>()

    @JvmStatic
    fun getMutableRequestData(): MutableLiveData<UserCampaignResponse?> = mutableRequestData

    @JvmStatic
    fun makeApiRequest(context: Context, worker: Worker, showProgress: Boolean) {
        // A failed request leaves the last answer in place, so the widgets keep showing it.
        Api.getInstance().getCampaignInfo(context, showProgress, worker) { failed, _, response ->
            if (!failed) {
                // setValue must run on the main thread, so the answer is expected to arrive there.
                mutableRequestData.value = response
            }
        }
    }

    /** Whether the last answer holds a running campaign. */
    @JvmStatic
    fun campaignIsActive(): Boolean = mutableRequestData.value?.data?.activeCampaign != null

    /** Whether the home screen may show the lucky draw widget; [forTesting] asks for loaded campaign data too. */
    @JvmStatic
    @JvmOverloads
    fun canShowHomeScreenLuckyDrawWidget(forTesting: Boolean = false): Boolean {
        val data = mutableRequestData.value?.data
        return campaignIsActive() && (!forTesting || data != null)
    }
}
