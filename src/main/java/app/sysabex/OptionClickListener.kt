/*
 * Toggles one option in a list, either a deal choice or a predefined feedback item, chosen by the
 * type code.
 */
package app.sysabex

import android.view.View
import app.feedback.PredefinedFeedbackAdapter
import co.dorrotro.libs.alertdialog.FeedbackDialogFragment

class OptionClickListener(private val type: Int, private val handler: Any?, private val param: Any?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (handler as DealSelection).run {
                // The option is redrawn with notify set to false, so its own callback stays silent
                // and only the IntCallback gets the position.
                updateView(!selected, false)
                (param as IntCallback).invoke(position)
            }

            else -> (handler as PredefinedFeedbackAdapter).run {
                val position = (param as PredefinedFeedbackAdapter.FeedbackViewHolder).adapterPosition
                // The row to toggle comes from the view holder's current adapter position.
                feedbacks[position].isSelected = !feedbacks[position].isSelected
                // When a dialog is attached, its owner's positive feedback list gains or loses the
                // item to match the new flag.
                dialog?.run {
                    val feedback = feedbacks[position]
                    if (feedback.isSelected) {
                        (owner as FeedbackDialogFragment).positiveFeedbackItems.add(feedback)
                    } else {
                        (owner as FeedbackDialogFragment).positiveFeedbackItems.remove(feedback)
                    }
                }
                // The whole list is redrawn so the changed row shows its new state.
                this.notifyDataSetChanged()
            }
        }
    }
}
