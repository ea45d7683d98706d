package co.dorrotro.pojos

/** How a feedback question is answered. */
enum class RatingType {
    /**
     * A Questionnaire starts at STARS unless another type is set.
     */
    STARS, THUMBS, YES_NO, COMMENT
}
