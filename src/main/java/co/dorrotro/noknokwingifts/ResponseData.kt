/*
 * Serializable response payload holding label and description texts, image strings, an active
 * flag, a promo count limit, terms, an operation id, GiftItem promo codes and a private status.
 * equals and hashCode are overridden by hand and cover all twelve properties.
 */
package co.dorrotro.noknokwingifts

import java.io.Serializable
import tasks.VisibilityTask

/**
 * active defaults to false but can still be null. maxPromoCount is the only non-null property and
 * defaults to 0.
 */
data class ResponseData (var label: String? = null,
                          var description: String? = null,
                          var active: Boolean? = false,
                          var backgroundImage: String? = null,
                          var defaultImage: String? = null,
                          var successImage: String? = null,
                          var failureImage: String? = null,
                          var maxPromoCount : Int = 0,
                          var terms: String? = null,
                          var operationUid: String? = null,
                          var promoCodes: Array<GiftItem>? = null,
                          private var promoCodeStatus: VisibilityTask? = null) : Serializable {


    /**
     * The same instance is equal at once, and null or another class is unequal. Otherwise each
     * property must match with ==, including the private promoCodeStatus.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ResponseData

        if (label != other.label) return false
        if (description != other.description) return false
        if (active != other.active) return false
        if (backgroundImage != other.backgroundImage) return false
        if (defaultImage != other.defaultImage) return false
        if (successImage != other.successImage) return false
        if (failureImage != other.failureImage) return false
        if (maxPromoCount != other.maxPromoCount) return false
        if (terms != other.terms) return false
        if (operationUid != other.operationUid) return false
        // Arrays are compared by reference
        if (promoCodes != other.promoCodes) return false
        if (promoCodeStatus != other.promoCodeStatus) return false

        return true
    }

    /**
     * Folds each property in with the multiplier 31, counting nulls as 0. promoCodes uses its
     * content hash, which stays consistent with the reference check in equals because one array
     * always gives one content hash.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (defaultImage?.hashCode() ?: 0)
        result = 31 * result + (successImage?.hashCode() ?: 0)
        result = 31 * result + (failureImage?.hashCode() ?: 0)
        // maxPromoCount is a non-null Int, so its value is added directly.
        result = 31 * result + maxPromoCount
        result = 31 * result + (terms?.hashCode() ?: 0)
        result = 31 * result + (operationUid?.hashCode() ?: 0)
        result = 31 * result + (promoCodes?.contentHashCode() ?: 0)
        result = 31 * result + (promoCodeStatus?.hashCode() ?: 0)
        return result
    }
}
