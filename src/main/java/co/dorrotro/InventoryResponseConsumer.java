/*
 * Result consumer that only casts its argument to InventoryResponse; a value of any other type
 * throws ClassCastException.
 */
package co.dorrotro;

import co.dorrotro.pojos.InventoryResponse;

import consumers.ResultConsumer;

public final class InventoryResponseConsumer implements ResultConsumer {
    @Override
    public final void accept(Object data) {
        InventoryResponse response = (InventoryResponse)data;
    }
}
