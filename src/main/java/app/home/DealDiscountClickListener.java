/*
 * Click handler that opens the deal-discount screen for a menu item through the shared ViewRouter,
 * passing the item's id, service slug and category.
 */
package app.home;

import android.view.View;

import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.ui.model.ViewRouter;

public final class DealDiscountClickListener implements View.OnClickListener {
    public final ProductListAdapter adapter;
    public final MenuItemObject item;

    public DealDiscountClickListener(ProductListAdapter productListAdapter, MenuItemObject menuItemObject) {
        this.adapter = productListAdapter;
        this.item = menuItemObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductListAdapter productListAdapter = this.adapter;
        ViewRouter router = ViewRouter.Companion.getInstance();
        // The adapter's context must be a MyAppCompatActivity, or this cast throws
        // ClassCastException.
        MyAppCompatActivity myAppCompatActivity = (MyAppCompatActivity) productListAdapter.context;
        MenuItemObject menuItemObject = this.item;
        // Only the item id is passed, with no discount model, and both boolean flags are false.
        router.displayDealDiscountFragment(myAppCompatActivity, null, menuItemObject.id, false, false, menuItemObject.serviceSlug, menuItemObject.category);
    }
}
