/*
 * A serializable cart made of a service string and its items, each item an id with a quantity.
 */
package co.dorrotro.pojos

import java.io.Serializable

class CartBean : Serializable {
    var service: String
    var items: List<CartItemBean>

    constructor(service: String, items: List<CartItemBean>) {
        this.service = service
        this.items = items
    }

    /**
     * Must stay Serializable, or serializing a CartBean that holds items fails.
     */
    class CartItemBean : Serializable {
        var id: String
        var qty: Int

        constructor(id: String, qty: Int) {
            this.id = id
            this.qty = qty
        }
    }
}
