/*
 * Waits for a full-name dialog submission, then routes the submitted string to
 * ServicesModel.onNameEnteredForCollection. It goes together with the model, context, menu item,
 * position, collection data, enabled flag and item selection callback captured up front.
 */
package co.dorrotro.ui.model;

import android.content.Context;

import co.dorrotro.libs.alertdialog.FullNameDialog;
import co.dorrotro.pojos.CollectionData;
import co.dorrotro.pojos.services.MenuItemObject;

import app.home.ItemSelectionCallback;

public final class ServicesOptionC implements FullNameDialog.NameSubmitListener {
    public final ServicesModel servicesModel;
    public final Context context;
    public final MenuItemObject menuItemObject;
    public final Integer position;
    public final CollectionData collectionData;
    public final ItemSelectionCallback selectionCallback;
    public final Boolean enabled;

    /**
     * Values are stored once in final fields, so one instance always forwards the same context and
     * selection callback.
     */
    public ServicesOptionC(ServicesModel servicesModel, Context context, MenuItemObject menuItemObject, Integer position, CollectionData collectionData, ItemSelectionCallback selectionCallback, Boolean enabled) {
        this.servicesModel = servicesModel;
        this.context = context;
        this.menuItemObject = menuItemObject;
        this.position = position;
        this.collectionData = collectionData;
        this.selectionCallback = selectionCallback;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(String str) {
        // The entered name goes second to last, ahead of the selection callback.
        ServicesModel.onNameEnteredForCollection(this.context, this.collectionData, this.menuItemObject, this.servicesModel, this.enabled, this.position, str, this.selectionCallback);
    }
}
