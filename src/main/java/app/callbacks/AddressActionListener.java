/*
 * Handles three click actions in one listener, chosen by the kind given at construction, and
 * target and payload hold different types for each kind. Kind 0 opens the edit screen for a tapped
 * address. Kind 1 builds a new AddressObject from a default location and hands it to the adapter's
 * item callback. Any other kind shows a basket item's wallet deductions in a dialog. Callers must
 * pass target and payload of the types their kind casts to, or the click fails with a
 * ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import adapters.DefaultLocationAdapter;
import app.home.PreferenceStore;
import app.ui.adapters.ProductAdapter;

import co.dorrotro.activities.EditEddressActivity;
import co.dorrotro.activities.MyAddressesActivity;
import co.dorrotro.libs.MultipleWalletEntryDialog;
import co.dorrotro.pojos.AddressObject;
import co.dorrotro.pojos.DefaultLocation;
import co.dorrotro.pojos.WalletDeduction;
import co.dorrotro.ui.model.BasketItem;
import co.dorrotro.utils.Utilities;

import java.util.List;

public final class AddressActionListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int kind;

    public AddressActionListener(int i, Object obj, Object obj2) {
        kind = i;
        target = obj;
        payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        // kind picks one of the click actions bundled in this listener.
        switch (kind) {
            case 0:
                MyAddressesActivity.AddressAdapter addressAdapter = (MyAddressesActivity.AddressAdapter) target;
                MyAddressesActivity myAddressesActivity = addressAdapter.host.activity;
                AddressObject addressObject = (AddressObject) payload;
                // Virtual addresses cannot be edited, so a click on one does nothing.
                if (addressObject.isVirtual) return;
                // The continueFinish flag is cleared and the address is stored in the shared
                // static Utilities.selectedAddress, both before the edit screen starts.
                PreferenceStore.INSTANCE.putPreference(myAddressesActivity.getContext(), Boolean.FALSE, "continueFinish");
                Utilities.selectedAddress = addressObject;
                myAddressesActivity.startActivity(new Intent(myAddressesActivity, EditEddressActivity.class));
                return;
            case 1:
                DefaultLocation defaultLocation = (DefaultLocation) target;
                DefaultLocationAdapter defaultLocationAdapter = (DefaultLocationAdapter) payload;
                AddressObject addressObject2 = new AddressObject();
                // A null default location leaves lat, lon, locality and code all null; otherwise
                // the label fills both locality and code.
                addressObject2.lat = defaultLocation != null ? Double.valueOf(defaultLocation.getLat()) : null;
                addressObject2.lon = defaultLocation != null ? Double.valueOf(defaultLocation.getLon()) : null;
                addressObject2.locality = defaultLocation != null ? defaultLocation.getLabel() : null;
                addressObject2.code = defaultLocation != null ? defaultLocation.getLabel() : null;
                addressObject2.isDefaultLocation = true;
                // The adapter's callback receives the built address, which is flagged as a default
                // location rather than a saved one.
                defaultLocationAdapter.onItemClick.invoke(addressObject2);
                return;
            default:
                ProductAdapter productAdapter = (ProductAdapter) target;
                productAdapter.getClass();
                BasketItem item = (BasketItem) payload;
                List<WalletDeduction> list = item.deductionsFromWallets;
                Context context = productAdapter.context;
                MultipleWalletEntryDialog multipleWalletEntryDialog = new MultipleWalletEntryDialog(context, list);
                // Deductions are shown for display only; the dialog gets the item's list as it
                // stands.
                multipleWalletEntryDialog.showDeductions(true);
                multipleWalletEntryDialog.show();
                return;
        }
    }
}
