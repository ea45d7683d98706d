/*
 * Response mapping item keys to integer stock counts for a store; both fields may be null.
 */
package co.dorrotro.pojos

class InventoryResponse(val storeId: String? = null, val inventory: Map<String, Int>? = null) : ResponseBean() {

}
