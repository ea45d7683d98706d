/*
 * Success listener for InventoryLoader.fetchInventory. It casts the parsed body to
 * InventoryResponse and schedules an InventoryRefreshTask on the worker. It passes along the
 * loader, model, worker, activity and tip callback, so the response is processed inside that task
 * rather than here.
 */
package co.dorrotro.utils;

import co.dorrotro.TipSelectionListener;
import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.pojos.InventoryResponse;
import co.dorrotro.ui.model.ServicesModel;

import com.android.volley.Response;

public final class InventoryResponseListener implements Response.Listener {
        public final TipSelectionListener callback;
        public final MyAppCompatActivity activity;
        public final ServicesModel servicesModel;
        public final InventoryLoader loader;
        public final Worker worker;

        public InventoryResponseListener(TipSelectionListener callback, MyAppCompatActivity context, ServicesModel servicesModel, InventoryLoader loader, Worker worker) {
        this.loader = loader;
        this.worker = worker;
        this.servicesModel = servicesModel;
        this.activity = context;
        this.callback = callback;
        }

@Override
public void onResponse(Object o) {
        InventoryResponse response = (InventoryResponse) o;
        // A success touches no retry counter; only InventoryRetryCallback changes explicitRetries.
        worker.execute(new InventoryRefreshTask(
        loader,
        response,
        servicesModel,
        worker,
        activity,
        callback
        ));


        }


        }
