package co.dorrotro

import co.dorrotro.pojos.FeedbackDto
import co.dorrotro.ui.model.ViewRouter

/** Answer of the order-feedback check: an order waiting for a rating opens the rating screen. */
class CountryChangeObserver(private val activity: MainActivity) : (FeedbackDto?, Throwable?) -> Unit {
    override fun invoke(feedback: FeedbackDto?, error: Throwable?) {
        // Behind another screen the rating screen can't be shown; the check runs again after the next services load
        if (feedback == null || error != null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        ViewRouter.getInstance().openFeedback(activity, feedback)
    }
}
