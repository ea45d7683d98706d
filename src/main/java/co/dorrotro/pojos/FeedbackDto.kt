/*
 * Carries the feedback screen's data for one order: order and store identity, optional items and
 * completion time, questionnaire entries, positive and negative feedback choices, the rating type
 * and whether to show the questionnaire.
 */
package co.dorrotro.pojos

data class FeedbackDto(
    var orderUid: String,
    var storeId: String,
    var storeName: String,
    var completionTime: String? = null,
    var items: MutableList<FeedbackDtoItem>? = null,
    var questionnaire: MutableList<Questionnaire>?,
    var positiveFeedback: MutableList<PredefinedFeedback>?,
    var negativeFeedback: MutableList<PredefinedFeedback>?,
    var ratingType: RatingType?,
    var showQuestionnaire: Boolean
) : ResponseBean()
