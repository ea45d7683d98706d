/*
 * Connects a full-name dialog to ServicesModel.onNameEnteredForCart. A submitted name reaches the
 * model together with the context, menu item, position, collection data, enabled flag and
 * add-to-cart callback supplied when the listener was made.
 */
package co.dorrotro.ui.model;

import android.content.Context;

import co.dorrotro.fragments.ProductFragment;
import co.dorrotro.libs.alertdialog.FullNameDialog;
import co.dorrotro.pojos.CollectionData;
import co.dorrotro.pojos.services.MenuItemObject;

public final class ServicesOptionO implements FullNameDialog.NameSubmitListener {
    public final ServicesModel servicesModel;
    public final Context context;
    public final MenuItemObject menuItemObject;
    public final Integer position;
    public final CollectionData collectionData;
    public final Boolean enabled;
    public final ProductFragment.AddToCartCallback cartCallback;

    /**
     * All seven references are final and fixed for the listener's lifetime.
     */
    public ServicesOptionO(ServicesModel servicesModel, Context context, MenuItemObject menuItemObject, Integer position, CollectionData collectionData, Boolean enabled, ProductFragment.AddToCartCallback cartCallback) {
        this.servicesModel = servicesModel;
        this.context = context;
        this.menuItemObject = menuItemObject;
        this.position = position;
        this.collectionData = collectionData;
        this.enabled = enabled;
        this.cartCallback = cartCallback;
    }

    @Override
    public final void onClick(String str) {
        // The cart callback goes second here, although it was the constructor's last parameter.
        ServicesModel.onNameEnteredForCart(this.context, this.cartCallback, this.collectionData, this.menuItemObject, this.servicesModel, this.enabled, this.position, str);
    }
}
