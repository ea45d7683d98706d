/*
 * Error callback for InventoryLoader.fetchInventoryWithCallback. While the in-memory inventory is
 * still empty, it retries the inventory request. Once retries run out or inventory exists, it
 * posts true to inventoryLiveData and hands the request's shared list to the waiting
 * InventoryListConsumer.
 */
package co.dorrotro.utils;

import co.dorrotro.ui.model.ServicesModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import network.ApiRequest;
import network.ChatMessageWrapper;

public final class InventoryCompletionListener implements ApiRequest.Callback {

    public final Object loader;
    public final Object servicesModel;
    public final Object listConsumer;
    public final Serializable list;

    public InventoryCompletionListener(Object loader, Object servicesModel, Object listConsumer, Serializable list) {
        this.loader = loader;
        this.servicesModel = servicesModel;
        this.listConsumer = listConsumer;
        this.list = list;
    }

    @Override
    public void onResult(ChatMessageWrapper result) {
        InventoryLoader loader = (InventoryLoader) this.loader;
        ServicesModel servicesModel = (ServicesModel) this.servicesModel;
        boolean empty = servicesModel.inventory.isEmpty();
        InventoryListConsumer listConsumer = (InventoryListConsumer) this.listConsumer;
        // Inventory loaded from preferences before the request already makes this false, so no
        // retry happens in that case.
        if (empty) {
            AtomicInteger retries = loader.retries;
            // retries starts at 1, so values 1 and 2 each trigger a retry and 3 stops, giving at
            // most two retries; the counter lives in the loader singleton and is shared across
            // requests.
            if (retries.get() <= 2) {
                retries.incrementAndGet();
                loader.fetchInventoryWithCallback(listConsumer);
                return;
            }
        }
        servicesModel.inventoryLiveData.postValue(Boolean.TRUE);
        listConsumer.accept((ArrayList) list);
    }

    // The OnSuccessListener case (FirebaseUI generic IdP sign-in) is left out: it calls FirebaseUI internals no served library has.
}
