/*
 * Holds a voucher's fields as mutable properties, every one nullable and null by default, with no
 * logic or validation of its own.
 */
package co.dorrotro.pojos

class Voucher {
    var expiryDate: String? = null
    var id: Id? = null
    var operationUid: String? = null
    var orderId: String? = null
    var productId: String? = null
    var receivedOn: String? = null
    var serialNumber: String? = null
    var tenantUid: String? = null
    var thirdPartyUid: String? = null
    var transactionId: String? = null
    var userId: String? = null
    var voucherCode: String? = null
}
