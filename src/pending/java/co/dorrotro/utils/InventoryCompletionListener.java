package co.dorrotro.utils;

import co.dorrotro.ui.model.ServicesModel;

import com.firebase.ui.auth.data.remote.GenericIdpSignInHandler;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import network.ApiRequest;
import network.ChatMessageWrapper;

public final class InventoryCompletionListener implements ApiRequest.Callback, OnSuccessListener {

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
        if (empty) {
            AtomicInteger retries = loader.retries;
            if (retries.get() <= 2) {
                retries.incrementAndGet();
                loader.fetchInventoryWithCallback(listConsumer);
                return;
            }
        }
        servicesModel.inventoryLiveData.postValue(Boolean.TRUE);
        listConsumer.accept((ArrayList) list);
    }

    @Override
    public void onSuccess(final Object result) {
        String value = (String) this.list;
        List methods = (List) result;
        GenericIdpSignInHandler.c((GenericIdpSignInHandler) loader, (N4.e_2) servicesModel, (AuthCredential) listConsumer, value, methods);
    }
}
