package co.dorrotro.pojos

import java.io.Serializable

/** A feedback question of an order, with how it is rated and the answer given (rating, comments). */
data class Questionnaire(
    var id: String? = null,
    var itemLabel: String? = null,
    var questionnaireRatingType: RatingType = RatingType.STARS,
    var rating: String? = null,
    var comments: String? = null
) : Serializable
