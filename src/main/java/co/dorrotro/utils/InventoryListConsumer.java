/*
 * Receives the inventory list from InventoryCompletionListener, re-enables explicit inventory
 * calls on the ServicesModel singleton and stores the list in the given LoadContext.
 */
package co.dorrotro.utils;

import co.dorrotro.ui.model.ServicesModel;

import java.util.List;

import consumers.ResultConsumer;

public final class InventoryListConsumer implements ResultConsumer {
    
    public final HomeLoader.LoadContext listHolder;
    
    public InventoryListConsumer(final HomeLoader.LoadContext listHolder) {
        this.listHolder = listHolder;
    }
    
    @Override
    public void accept(final Object o) {
        List result = (List) o;
        HomeLoader.LoadContext holder = listHolder;
        ServicesModel servicesModel = ServicesModel.instance();
        // fetchInventory sends nothing while this flag is false.
        servicesModel.canCallInventoryExplicitlyNow = true;
        holder.list = result;
    }
}
