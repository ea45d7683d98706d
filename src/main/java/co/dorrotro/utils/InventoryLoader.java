/*
 * Process-wide singleton that sends the "inventory" API request for every service flagged
 * hasInventory. Both fetch methods need the device online and a non-empty services map. Each fills
 * the in-memory inventory from preferences first, then attaches a success listener and an error
 * callback. The error callbacks call back into these methods to retry, using the two counters held
 * here.
 */
package co.dorrotro.utils;

import android.content.Context;

import co.dorrotro.TipSelectionListener;
import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.pojos.InventoryResponse;
import co.dorrotro.pojos.services.ServiceObject;
import co.dorrotro.ui.model.ServicesModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import network.ApiRequest;
import requests.InventoryRequest;

public final class InventoryLoader {

    public static InventoryLoader instance;
    /**
     * Retry counter for fetchInventoryWithCallback, read and incremented by
     * InventoryCompletionListener.
     */
    public AtomicInteger retries;
    /**
     * Retry counter for fetchInventory, read and incremented by InventoryRetryCallback.
     */
    public AtomicInteger explicitRetries;

    public static InventoryLoader getInstance(final Context context) {
        synchronized (InventoryLoader.class) {
            if (instance == null) {
                InventoryLoader loader = new InventoryLoader();
                // Starting at 1 lets the callbacks' "<= 2" check allow exactly two retries.
                loader.retries = new AtomicInteger(1);
                loader.explicitRetries = new AtomicInteger(1);
                context.getApplicationContext();
                instance = loader;
            }
        }
        return instance;
    }

    public static void loadInventoryFromPrefs(ServicesModel servicesModel) {
        // Preferences are read only when memory is empty, so they never overwrite inventory
        // already held; a null or empty stored map leaves it empty.
        if (servicesModel.inventory.isEmpty()) {
            Map<String, Integer> inventory = servicesModel.prefsManager.getInventory();
            if (inventory != null && !inventory.isEmpty()) servicesModel.inventory.putAll(inventory);

        }
    }
    public void fetchInventory(MyAppCompatActivity context, final Worker worker, final TipSelectionListener callback)
    {
        final ServicesModel servicesModel = ServicesModel.instance();

        if (Utilities.isOnline() && !servicesModel.servicesMap.isEmpty())
        {
            // This flag is set true by InventoryListConsumer; while it is false this call does
            // nothing, and no callback runs.
            if(servicesModel.canCallInventoryExplicitlyNow) {
                // A set keeps each service id once, even if several services share an id.
                final Set<String> serviceIds = new HashSet<>();
                for (ServiceObject service : servicesModel.servicesMap.values())
                {
                    if (service.hasInventory) serviceIds.add(service.id);
                }

                if (serviceIds.size() == 0) return; // no services with inventory

                // populate inventory from preferences if necessary
                loadInventoryFromPrefs(servicesModel);

                // Because preferences are loaded before the request, a failed request with stored
                // inventory skips the retry in InventoryRetryCallback.
                InventoryRequest inventoryRequest = InventoryRequest.create();
                inventoryRequest.setServiceIds(serviceIds);
                ApiRequest request = ApiRequest.create("inventory");
                request.setBody(inventoryRequest);

                request.responseListener = new InventoryResponseListener(callback, context, servicesModel, this, worker);
                request.responseType = InventoryResponse.class;
                request.errorCallback = new InventoryRetryCallback(callback, context, servicesModel, this, worker);
                request.start(1);
            }
        }
    }
    public void fetchInventoryWithCallback(final InventoryListConsumer callback)
    {
        final ServicesModel servicesModel = ServicesModel.instance();

        if (Utilities.isOnline() && !servicesModel.servicesMap.isEmpty())
        {
            final Set<String> serviceIds = new HashSet<>();
            for (ServiceObject service : servicesModel.servicesMap.values())
            {
                if (service.hasInventory) serviceIds.add(service.id);
            }

            if (serviceIds.size() == 0) return; // no services with inventory

            // populate inventory from preferences if necessary
            loadInventoryFromPrefs(servicesModel);

            InventoryRequest inventoryRequest = InventoryRequest.create();
            inventoryRequest.setServiceIds(serviceIds);

            // One list is shared by the success handler and the error callback, which passes it on
            // to the consumer.
            final ArrayList list = new ArrayList<>();
            ApiRequest request = ApiRequest.create("inventory");
            request.setBody(inventoryRequest);
            request.responseListener = new InventoryResponseHandler(this, servicesModel, list, callback);
            request.responseType = InventoryResponse.class;
            request.errorCallback = new InventoryCompletionListener(this, servicesModel, callback, list);
            // Unlike fetchInventory, this path uses execute rather than start and is not gated by
            // canCallInventoryExplicitlyNow.
            request.execute(1);
        }
    }
}
