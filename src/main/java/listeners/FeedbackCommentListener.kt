package listeners

import co.dorrotro.libs.alertdialog.FeedbackDialogFragment

/** A predefined comment of the feedback sheet was ticked or unticked: the sheet's chosen comments follow. */
class FeedbackCommentListener(private val fragment: FeedbackDialogFragment) : (Any, Boolean) -> Unit {
    override fun invoke(comment: Any, selected: Boolean) {
        if (selected) {
            // Checked first, so a comment ticked twice is kept only once in the chosen list.
            if (!fragment.selectedComments.contains(comment)) fragment.selectedComments.add(comment)
        } else {
            fragment.selectedComments.remove(comment)
        }
    }
}
