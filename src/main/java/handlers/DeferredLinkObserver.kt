package handlers

import android.view.View
import app.ui.adapters.QuestionnaireAdapter

/** Thumb (reset) icon of a questionnaire row: the question's rating goes to the lowest. */
class DeferredLinkObserver(
    private val kind: Int,
    private val adapter: QuestionnaireAdapter,
    private val holder: QuestionnaireAdapter.QuestionnaireViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val questionnaire = adapter.questionnaires[holder.absoluteAdapterPosition]
        holder.highlightSelection(false)
        // Stored as the string "0.0", the lowest rating, and saved through the listener if one is
        // set.
        questionnaire.rating = "0.0"
        adapter.listener?.upsertQuestionnaire(questionnaire)
    }
}
