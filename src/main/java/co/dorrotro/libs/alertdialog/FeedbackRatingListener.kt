/*
 * Reacts to rating bar changes on a FeedbackDialogFragment. It stores the new rating, clears the
 * positive selections and swaps the adapter's items to the negative or positive options.
 */
package co.dorrotro.libs.alertdialog

import android.widget.RatingBar

class FeedbackRatingListener(val state: FeedbackDialogFragment) :
    RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(
        bar: RatingBar,
        rating: Float,
        fromUser: Boolean
    ) {
        val convertedRating = rating.toDouble()
        state.storeRating = convertedRating.toDouble()
        // Initial Cleanup
        state.positiveFeedbackItems.clear()
        state.feedbackAdapter?.items = ArrayList()
        // The rating is truncated, so 2.5 gives 2 and shows the negative options. A rating of 3
        // matches no branch and keeps the empty list set above.
        when (convertedRating.toInt()) {
            1, 2 -> state.feedbackAdapter?.items = (state.feedbackDto.negativeFeedback ?: ArrayList());
            4, 5 -> state.feedbackAdapter?.items = (state.feedbackDto.positiveFeedback ?: ArrayList());
        }
        state.feedbackAdapter?.notifyDataSetChanged()
    }
}
