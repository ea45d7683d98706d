package co.dorrotro.pojos

/** Body of `rateOrder`. */
data class RateOrderParam(
    val orderUid: String?,
    val rating: Double,
    val storeComments: String?,
    val negativeFeedbackItems: List<Any?>?,
    val positiveFeedbackItems: List<Any?>?,
    val selectedComments: List<Any?>?
)
