/*
 * Serves three callback roles through two untyped slots whose types depend on the role. A prompt
 * confirmation expects a Context and cart callback, a Boolean result expects a model and cart
 * callback, and a network response expects a home loader and message dialog. Each method casts the
 * slots only when it runs, so a wrong pair fails late.
 */
package co.dorrotro.ui.model;

import android.content.Context;

import co.dorrotro.fragments.ProductFragment;
import co.dorrotro.libs.alertdialog.PromptDialog;
import co.dorrotro.pojos.services.ServicesBean;
import co.dorrotro.utils.HomeLoader;

import com.android.volley.Response;

import app.home.MessageDialog;

public final class ServicesResponseHandler implements ServicesModel.ResultCallback, PromptDialog.InputConfirmListener, Response.Listener {
    public final Object first;
    public final Object second;

    public ServicesResponseHandler(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onConfirm(String str, Boolean bool) {
       ServicesModel.onCartPromptConfirmed((Context) this.first, (ProductFragment.AddToCartCallback) this.second, str, bool);
    }

    @Override
    public final void onResult(Object o) {
        ServicesModel.onAddToCartResult((ServicesModel) this.first, (ProductFragment.AddToCartCallback) this.second, (Boolean) o);
    }

    @Override
    public final void onResponse(Object servicesBean) {
        HomeLoader homeLoader = (HomeLoader) this.first;
        // The payment gateway is cleared and then initialised before the load task starts on the
        // received ServicesBean. Initialisation uses the loader's context only if that context is
        // an Activity, and null otherwise.
        PaymentService.Companion.setGatewaySdk(null);
        PaymentService.Companion.init(homeLoader.context instanceof android.app.Activity ? (android.app.Activity) homeLoader.context : null);
        new HomeLoader.LoadServicesTask(homeLoader.loadListener, (MessageDialog) this.second).execute(new ServicesBean[]{(ServicesBean) servicesBean});
    }
}
