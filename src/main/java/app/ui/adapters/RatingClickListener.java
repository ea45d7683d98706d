/*
 * On click, highlights the holder and sets the questionnaire at the holder's absolute adapter
 * position to the rating "5.0". It then upserts that questionnaire through the adapter's listener
 * when one is set.
 */
package app.ui.adapters;

import android.view.View;

import co.dorrotro.libs.alertdialog.QuestionnaireUpdater;
import co.dorrotro.pojos.Questionnaire;

public final class RatingClickListener implements View.OnClickListener {
   public final QuestionnaireAdapter host;
   public final QuestionnaireAdapter.QuestionnaireViewHolder holder;

   public RatingClickListener(QuestionnaireAdapter host,
                              QuestionnaireAdapter.QuestionnaireViewHolder holder) {
      this.host = host;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      QuestionnaireAdapter adapter = this.host;
      Questionnaire questionnaire = adapter.questionnaires.get(this.holder.getAbsoluteAdapterPosition());
      this.holder.highlightSelection(true);
      questionnaire.setRating("5.0");
      QuestionnaireUpdater listener = adapter.listener;
      if(listener != null) {
         listener.upsertQuestionnaire(questionnaire);
      }

   }

}
