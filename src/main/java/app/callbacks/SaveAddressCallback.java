/*
 * Starts saving an address from the address screen. It shows a message dialog and validates the
 * Address given to the constructor. A valid address is posted to saveAddress with an
 * AddressSavedListener, which takes over the dialog. The same class also forwards a cart result to
 * ServicesModel.notifyCartUpdated; for that use the two fields hold the model and the add-to-cart
 * callback.
 */
package app.callbacks;

import app.home.ItemSelectionCallback;
import app.home.MessageDialog;
import json.JsonBodyBuilder;
import network.ApiRequest;

import co.dorrotro.R;
import co.dorrotro.activities.CreateEddressActivity;
import co.dorrotro.fragments.ProductFragment;
import co.dorrotro.pojos.Address;
import co.dorrotro.pojos.AddressResponse;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.utils.CountryManager;
import co.dorrotro.utils.Utilities;

import java.util.ArrayList;

public final class SaveAddressCallback implements ItemSelectionCallback, ServicesModel.ResultCallback {
    public final Object activity;
    public final Object address;

    public SaveAddressCallback(Object activity, Object address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onItemSelected(Object obj) {
        Address address = (Address) obj;
        int i = CreateEddressActivity.INIT_FLAG;
        CreateEddressActivity createEddressActivity = (CreateEddressActivity) this.activity;
        createEddressActivity.getClass();
        MessageDialog messageDialog = new MessageDialog(createEddressActivity, false);
        messageDialog.setMessage(createEddressActivity.getString(R.string.address_saving_message));
        messageDialog.show();
        Address address2 = (Address) this.address;
        String validate = address2.validate(createEddressActivity);
        // validate returns a message when the address is invalid and null when it is valid. On
        // failure the dialog is hidden, the message is shown as an alert and no request is sent.
        if (validate != null) {
            messageDialog.hide();
            Utilities.showAlert(createEddressActivity.getResources().getString(R.string.toast_address_error), validate);
            return;
        }
        ArrayList specialCountries = CountryManager.Companion.getSPECIAL_COUNTRIES();
        // The selected country's code is set as the operation uid before the body is built, so it
        // is serialized with the address.
        address2.setOperationUid(CountryManager.SelectedCountryHelper.getCountryCode());
        // Persist the validated address through the market API.
        ApiRequest apiRequest = new ApiRequest<>();
        apiRequest.setBasePath("api/market/app/");
        apiRequest.setEndpoint("saveAddress");
        apiRequest.timeout = 5;
        apiRequest.retryCount = 3;
        JsonBodyBuilder builder = JsonBodyBuilder.create();
        // The whole address object becomes the JSON request body.
        builder.add(address2);
        com.google.gson.JsonObject build = (com.google.gson.JsonObject) builder.getJson();
        apiRequest.body = build;
        // The dialog is not hidden here; the listener carries it on, so it closes only when the
        // screen finishes after the save.
        apiRequest.responseListener = new AddressSavedListener(createEddressActivity, address2, messageDialog);
        apiRequest.responseClass = AddressResponse.class;
        apiRequest.execute(1);
    }

    @Override
    public void onResult(Object result) {
        ProductFragment.AddToCartCallback addToCartCallback = (ProductFragment.AddToCartCallback) address;
        Boolean booleanValue = (Boolean) result;
        // The result must be a Boolean, and the activity field must be the ServicesModel for this
        // callback.
        ServicesModel.notifyCartUpdated((ServicesModel) activity, addToCartCallback, booleanValue);
    }
}
