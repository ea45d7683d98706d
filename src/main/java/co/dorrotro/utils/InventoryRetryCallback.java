/*
 * Error callback for InventoryLoader.fetchInventory. While the in-memory inventory is empty, it
 * retries through fetchInventory using the explicitRetries counter. Otherwise, or once retries run
 * out, it posts true to inventoryLiveData.
 */
package co.dorrotro.utils;

import co.dorrotro.TipSelectionListener;
import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.pojos.InventoryResponse;
import co.dorrotro.ui.model.ServicesModel;

import java.util.concurrent.atomic.AtomicInteger;

import network.ApiRequest;
import network.ChatMessageWrapper;

public final class InventoryRetryCallback implements ApiRequest.Callback {
    public final TipSelectionListener callback;
    public final MyAppCompatActivity activity;
    public final ServicesModel servicesModel;
    public final InventoryLoader loader;
    public final Worker worker;

    public InventoryRetryCallback(TipSelectionListener tipSelectionListener, MyAppCompatActivity myAppCompatActivity, ServicesModel servicesModel, InventoryLoader inventoryLoader, Worker worker) {
        this.loader = inventoryLoader;
        this.servicesModel = servicesModel;
        this.activity = myAppCompatActivity;
        this.worker = worker;
        this.callback = tipSelectionListener;
    }

    @Override
    public void onResult(ChatMessageWrapper result) {
        InventoryLoader loader = this.loader;
        ServicesModel servicesModel = this.servicesModel;
        boolean empty = servicesModel.inventory.isEmpty();
        if (empty) {
            AtomicInteger explicitRetries = loader.explicitRetries;
            // The counter starts at 1, so values 1 and 2 retry and 3 falls through, giving at most
            // two retries.
            if (explicitRetries.get() <= 2) {
                explicitRetries.incrementAndGet();
                // The retry can return early, for example when offline or with the explicit-call
                // flag false; then no callback and no live-data update follow.
                loader.fetchInventory(this.activity, this.worker, this.callback);
                return;
            }
        }
        new InventoryResponse();
        servicesModel.inventoryLiveData.postValue(Boolean.TRUE);
    }
}
