package requests

/** Body of `api/market/app/inventory`: the stores whose stock is asked for. */
class InventoryRequest {
    /**
     * Starts null and is set by the caller after create().
     */
    var serviceIds: Collection<String>? = null

    companion object {
        @JvmStatic
        fun create(): InventoryRequest = InventoryRequest()
    }
}
