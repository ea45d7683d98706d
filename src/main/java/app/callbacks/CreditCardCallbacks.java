/*
 * Puts three callback interfaces on one object whose two untyped fields change meaning with the
 * callback used. For input confirmation and add-to-cart results, they hold a Context or
 * ServicesModel and an add-to-cart callback. For the service confirm dialog, they hold the
 * SearchResultItem of a card and the payment methods activity. Confirming that dialog sends a
 * deleteCreditCard request for the card.
 */
package app.callbacks;

import android.content.Context;

import network.ApiRequest;

import co.dorrotro.R;
import co.dorrotro.activities.MyPaymentMethodsActivity;
import co.dorrotro.fragments.ProductFragment;
import co.dorrotro.libs.alertdialog.BaseDialog;
import co.dorrotro.libs.alertdialog.PromptDialog;
import co.dorrotro.libs.alertdialog.ServicesAlertDialog;
import co.dorrotro.pojos.ResponseBean;
import co.dorrotro.ui.lists.items.SearchResultItem;
import co.dorrotro.ui.model.ServicesModel;

public final class CreditCardCallbacks implements BaseDialog.ServiceConfirmListener, PromptDialog.InputConfirmListener, ServicesModel.ResultCallback {
    public final Object context;
    public final Object listener;

    public CreditCardCallbacks(Object source, Object callback) {
        this.context = source;
        this.listener = callback;
    }

    @Override
    public void onConfirm(String name, Boolean isSave) {
        // The confirmed name and save choice go straight to ServicesModel.onInputConfirmed,
        // together with the context and callback held here.
        ServicesModel.onInputConfirmed((Context) this.context, (ProductFragment.AddToCartCallback) listener, name, isSave);
    }

    @Override
    public void onConfirm(ServicesAlertDialog dialog) {
        ApiRequest apiRequest = new ApiRequest<>();
        SearchResultItem searchResultItem = (SearchResultItem) context;
        // The card's uid is added to the endpoint path; for example, uid 42 gives
        // deleteCreditCard/42.
        apiRequest.setEndpoint("deleteCreditCard/" + searchResultItem.uid);
        // For this callback the listener field must be the MyPaymentMethodsActivity, because it
        // supplies both the progress text and the context for the removal listener.
        Context activity = (MyPaymentMethodsActivity) listener;
        String string = activity.getString(R.string.retrieving_stripe_creditcard_info);
        apiRequest.showProgress = true;
        apiRequest.progressMessage = string;
        apiRequest.responseListener = new CreditCardRemovalListener(activity, searchResultItem);
        apiRequest.responseClass = ResponseBean.class;
        apiRequest.execute(1);
    }

    @Override
    public void onResult(Object result) {
        ProductFragment.AddToCartCallback addToCartCallback = (ProductFragment.AddToCartCallback) listener;
        Boolean booleanValue = (Boolean) result;
        // The result must be a Boolean, and the context field must be the ServicesModel here.
        ServicesModel.notifyAddToCart((ServicesModel) this.context, addToCartCallback, booleanValue);
    }
}
