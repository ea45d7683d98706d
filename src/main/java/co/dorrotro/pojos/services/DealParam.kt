/*
 * Groups a deal id with two product lists; each defaults to a new, empty mutable list.
 */
package co.dorrotro.pojos.services

data class DealParam(
    var id: String,
    var selectedAppliedOnProducts: List<DealProductModel> =mutableListOf(),
    var selectedDiscountedProducts:List<DealProductModel> = mutableListOf()
)
