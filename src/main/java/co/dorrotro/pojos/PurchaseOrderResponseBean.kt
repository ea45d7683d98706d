/*
 * Holds a purchase order reply with message, description, order data and missing items, each null
 * until set.
 */
package co.dorrotro.pojos

import co.dorrotro.pojos.services.PurchaseOrderObject

class PurchaseOrderResponseBean {
    var message: String? = null
    var description: String? = null
    var data: PurchaseOrderObject? = null
    var missingItems: List<MissingItem>? = null
}
