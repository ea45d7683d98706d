/*
 * Builds and sends a new place-order request on each call. The purchase parameters go as the body.
 * A successful reply is parsed as PurchaseOrderResponseBean and passed to an order response
 * callback with the captured flag. Errors go to checkout callbacks on the same fragment.
 */
package co.dorrotro.fragments;

import co.dorrotro.api.CheckoutCallbacks;
import co.dorrotro.pojos.PurchaseOrderResponseBean;
import co.dorrotro.pojos.services.PurchaseOrderParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import network.ApiRequest;

public final class PlaceOrderFunction implements Function0 {
    public final CheckoutFragment fragment;
    public final PurchaseOrderParam param;
    public final boolean flag;

    public PlaceOrderFunction(CheckoutFragment checkoutFragment, PurchaseOrderParam purchaseOrderParam, boolean z) {
        this.fragment = checkoutFragment;
        this.param = purchaseOrderParam;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        ApiRequest apiRequest = new ApiRequest<>();
        CheckoutFragment checkoutFragment = this.fragment;
        // The fragment is the owner of the request and also backs both result callbacks.
        apiRequest.owner = checkoutFragment;
        apiRequest.setEndpoint("placeOrderNew");
        apiRequest.requestCode = -1;
        apiRequest.setBody(this.param);
        apiRequest.onSuccess = new OrderResponseCallback(checkoutFragment, this.flag);
        apiRequest.responseClass = PurchaseOrderResponseBean.class;
        apiRequest.onError = new CheckoutCallbacks(checkoutFragment);
        // The body, callbacks and response class are all set before execute, so the request has
        // them when it is sent.
        apiRequest.execute(1);
        return Unit.INSTANCE;
    }
}
