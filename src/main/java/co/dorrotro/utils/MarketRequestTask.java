/*
 * Runnable that sends the market services request for a HomeLoader. When the holder has an exact
 * location, it adds that location's country to the caller's params. Otherwise it records a
 * CrashReporter message. The request is sent in both cases, and ServicesResponseHandler and
 * ServicesResultHandler both receive the owner and the dialog.
 */
package co.dorrotro.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Context;
import android.content.pm.PackageManager;

import co.dorrotro.CrashReporter;
import co.dorrotro.pojos.services.ServicesBean;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.ui.model.ServicesResponseHandler;
import co.dorrotro.ui.model.ServicesResultHandler;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import app.home.MessageDialog;
import network.ApiRequest;
import androidx.core.content.ContextCompat;

import kotlin.Pair;

public final class MarketRequestTask implements Runnable {

    public final String tag;
    public final HomeLoader owner;
    public final JsonObject params;
    public final MessageDialog dialog;

    public MarketRequestTask(final HomeLoader owner, final JsonObject params, final MessageDialog dialog, final String tag) {
        this.owner = owner;
        this.params = params;
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public void run() {

        HomeLoader callback = owner;
        LatLng exactCurrentLocation = callback.holder.exactCurrentLocation;

        if (exactCurrentLocation != null) {
            // addProperty changes the JsonObject the caller passed in, not a copy.
            String countryName = ServicesModel.getCountryName(exactCurrentLocation.latitude, exactCurrentLocation.longitude);

            params.addProperty("country", countryName);
        } else {
            // Without a location the request still goes out, just with no country property.
            if (dialog == null) {
                Pair context = new Pair<>("Context ","null");
                CrashReporter.INSTANCE.logMessage("No Location Data",context,"Context was " +
                        "null->progressDialog null,normally it should crash the application.");
            } else {
                Context ctx = dialog.getWindowContext();
                // Both permission results go into the logged pair, for example "f=true c=false",
                // so the log shows which of fine and coarse location was granted.
                boolean f = ContextCompat.checkSelfPermission(ctx, ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
            boolean c = ContextCompat.checkSelfPermission(ctx, ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
                Pair context = new Pair<>("Permissions ","f="+f+" c="+c);
                CrashReporter.INSTANCE.logMessage(" No Location Data ",context,"WE Got No Location " +
                        "Data for this Client");
            }

        }

        ApiRequest request = new ApiRequest<>();
        // The tag becomes the endpoint under the api/market/app/ base path.
        request.setEndpoint(tag);
        request.setBasePath("api/market/app/");
        request.setParams(params);
        // The dialog may be null here; both handlers receive it unchanged.
        request.responseListener = new ServicesResponseHandler(callback, dialog);
        request.responseType = ServicesBean.class;
        request.errorCallback = new ServicesResultHandler(callback, dialog);
        request.timeoutSeconds = 60;
        request.retryCount = 2;
        request.start(1);
    }

}
