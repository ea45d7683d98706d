package co.dorrotro.libs.alertdialog

import co.dorrotro.pojos.Questionnaire

class QuestionnaireUpdater(private val state: FeedbackDialogFragment) {
    fun upsertQuestionnaire(it: Questionnaire) {
        // Replace the questionnaire with the same id, or add it if it is not in the list yet
        val foundSelected = state.selectedComments.find { foundComment -> (foundComment as? Questionnaire)?.id == it.id }
        if (foundSelected != null) {
            val index = state.selectedComments.indexOf(foundSelected)
            state.selectedComments[index] = it
        } else {
            state.selectedComments.add(it)
        }
    }
}
