/*
 * Handles the server's answer to a save-address request. It wraps the returned address, adds it to
 * the activity's ServicesModel and sets the continueFinish and returnToMainView preference flags.
 * If the activity asked for selection after saving, the new address becomes the selected one, and
 * also the pickup or delivery address depending on isPickup. It then records an analytics event
 * and clears the pending address. Last, it starts a credibility check whose callback hides the
 * dialog and finishes the activity.
 */
package app.callbacks;

import app.home.MessageDialog;
import app.home.PreferenceStore;

import co.dorrotro.activities.CreateEddressActivity;
import co.dorrotro.analytics.Segment;
import co.dorrotro.api.Api;
import co.dorrotro.pojos.Address;
import co.dorrotro.pojos.AddressObject;
import co.dorrotro.pojos.AddressResponse;
import co.dorrotro.pojos.services.ServiceObject;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.utils.Utilities;

import com.android.volley.Response;

public final class AddressSavedListener implements Response.Listener {
    public final CreateEddressActivity activity;
    public final Address address;
    public final MessageDialog dialog;

    public AddressSavedListener(CreateEddressActivity createEddressActivity, Address address, MessageDialog messageDialog) {
        this.activity = createEddressActivity;
        this.address = address;
        this.dialog = messageDialog;
    }

    @Override
    public final void onResponse(Object obj) {
        AddressResponse addressResponse = (AddressResponse) obj;
        int i = CreateEddressActivity.INIT_FLAG;
        CreateEddressActivity createEddressActivity = this.activity;
        createEddressActivity.getClass();
        // The saved form comes from the response, and only the address type is copied from the
        // request's Address.
        AddressObject addressObject = new AddressObject(addressResponse.address);
        addressObject.addressType = this.address.getAddressType();
        // Utilities.newAddress holds the new address only until the lookup below, and both
        // branches reset it to null.
        Utilities.newAddress = addressObject;
        ServicesModel servicesModel = createEddressActivity.servicesModel;
        servicesModel.addLocation(addressObject);
        if (createEddressActivity.selectAfterSave) {
            // The address is looked up by code after it was added, so the selection uses whatever
            // instance the model returns for that code.
            AddressObject findAddress = servicesModel.findAddress(Utilities.newAddress.code);
            Utilities.selectedAddress = findAddress;
            if (createEddressActivity.isPickup) {
                servicesModel.pickupEddress = findAddress;
            } else {
                servicesModel.deliveryEddress = findAddress;
            }
            Utilities.newAddress = null;
            PreferenceStore.INSTANCE.putPreference(createEddressActivity.getContext(), Boolean.TRUE, "continueFinish");
        } else {
            Utilities.newAddress = null;
            PreferenceStore.INSTANCE.putPreference(createEddressActivity.getContext(), Boolean.TRUE, "continueFinish");
        }
        // setAsCurrentAddress is set only in delivery flows; when isPickup is true it stays
        // unchanged.
        if ((createEddressActivity.setAsCurrent && createEddressActivity.isPickup == false) == true) {
            servicesModel.setAsCurrentAddress = addressObject;
        }
        if (createEddressActivity.returnToMain) {
            PreferenceStore.INSTANCE.putPreference(createEddressActivity.getContext(), Boolean.TRUE, "returnToMainView");
        } else {
            ServiceObject serviceObject = createEddressActivity.service;
            // When a service is known, an address outside its delivery area also sets
            // returnToMainView. A null service never sets it here.
            if (serviceObject != null && !serviceObject.deliversTo(addressObject.lat, addressObject.lon)) {
                PreferenceStore.INSTANCE.putPreference(createEddressActivity.getContext(), Boolean.TRUE, "returnToMainView");
            }
        }
        Segment.INSTANCE.addressCreated(addressObject);
        createEddressActivity.pendingAddress = null;
        // The screen closes once the credibility check has completed.
        ActivityFinisher activityFinisher = new ActivityFinisher(createEddressActivity, this.dialog);
        // Finishing waits for the credibility callback, so the dialog stays visible until the
        // check completes.
        Api.Companion.getInstance().checkCredibility(createEddressActivity, new DeferredAction(activityFinisher, 0));
    }
}
