package app.callbacks

import co.dorrotro.activities.BaseActivity
import co.dorrotro.pojos.CredibilityResponseBean

/** The credibility answer on the main thread: forced update, or the start goes on. */
class CredibilityRunnable(private val response: CredibilityResponseBean?, private val activity: BaseActivity) : Runnable {
    override fun run() {
        // A new CredibilityCallback with case 0 takes the response, null included.
        CredibilityCallback(activity, 0).invoke(response)
    }
}
