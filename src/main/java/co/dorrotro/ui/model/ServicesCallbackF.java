/*
 * Holds the context, cart callback, collection data, menu item, model, enabled flag, position and
 * label chosen when a prompt dialog is set up. When that dialog confirms, it passes all eight,
 * plus the dialog's text and flag, to ServicesModel.onCartInputConfirmed in one call.
 */
package co.dorrotro.ui.model;

import android.content.Context;

import co.dorrotro.fragments.ProductFragment;
import co.dorrotro.libs.alertdialog.PromptDialog;
import co.dorrotro.pojos.CollectionData;
import co.dorrotro.pojos.services.MenuItemObject;

public final class ServicesCallbackF implements PromptDialog.InputConfirmListener {
    public final ServicesModel servicesModel;
    public final String label;
    public final Context context;
    public final MenuItemObject menuItemObject;
    public final Integer position;
    public final CollectionData collectionData;
    public final Boolean enabled;
    public final ProductFragment.AddToCartCallback cartCallback;

    /**
     * The parameter order here differs from the order used when forwarding. Because enabled and
     * the dialog flag are both Boolean, swapping them would still compile.
     */
    public ServicesCallbackF(Context context, ProductFragment.AddToCartCallback cartCallback, CollectionData collectionData, MenuItemObject menuItemObject, ServicesModel servicesModel, Boolean enabled, Integer position, String label) {
        this.servicesModel = servicesModel;
        this.label = label;
        this.context = context;
        this.menuItemObject = menuItemObject;
        this.position = position;
        this.collectionData = collectionData;
        this.enabled = enabled;
        this.cartCallback = cartCallback;
    }

    @Override
    public final void onConfirm(String str, Boolean bool) {
        ServicesModel.onCartInputConfirmed(this.servicesModel, this.label, this.context, this.menuItemObject, this.position, this.collectionData, this.enabled, this.cartCallback, str, bool);
    }
}
