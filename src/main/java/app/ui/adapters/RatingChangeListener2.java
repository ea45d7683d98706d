/*
 * Copies a rating bar's new value, as a string such as "3.5", into the questionnaire at the
 * holder's absolute adapter position. It then passes that questionnaire to the adapter's listener
 * for upsert, if one is set.
 */
package app.ui.adapters;

import co.dorrotro.libs.alertdialog.QuestionnaireUpdater;
import co.dorrotro.pojos.Questionnaire;

public final class RatingChangeListener2 implements com.willy.ratingbar.BaseRatingBar.OnRatingChangeListener {
   public final QuestionnaireAdapter host;
   public final QuestionnaireAdapter.QuestionnaireViewHolder holder;

   public  RatingChangeListener2(QuestionnaireAdapter host2,
                           QuestionnaireAdapter.QuestionnaireViewHolder holder2) {
      this.host = host2;
      this.holder = holder2;
   }

   @Override
   public final void  onRatingChange(float rating) {
      QuestionnaireAdapter adapter = this.host;
      Questionnaire questionnaire = adapter.questionnaires.get(this.holder.getAbsoluteAdapterPosition());
      questionnaire.setRating(String.valueOf(rating));
      QuestionnaireUpdater listener = adapter.listener;
      if(listener != null) {
         listener.upsertQuestionnaire(questionnaire);
      }

   }
}
