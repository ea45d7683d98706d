/*
 * Pairs an optional id with a label, compared by value.
 */
package co.dorrotro.pojos

data class BannerBrandOrGroupInfo(var id: String? = null, var label: String? = null)
