/*
 * Click handler for a discount card that opens the deal-discount screen with the full discount
 * model in hand, plus the menu item's service slug and category.
 */
package app.home;

import android.view.View;

import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.dealdiscounts.model.DiscountModel;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.ui.model.ViewRouter;

public final class DiscountDetailClickListener implements View.OnClickListener {
    public final DiscountModel discount;
    public final ProductListAdapter.DiscountDealViewHolder holder;
    public final MenuItemObject menuItem;

    public DiscountDetailClickListener(ProductListAdapter.DiscountDealViewHolder discountDealViewHolder, DiscountModel discountModel, MenuItemObject menuItemObject) {
        this.holder = discountDealViewHolder;
        this.discount = discountModel;
        this.menuItem = menuItemObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductListAdapter.DiscountDealViewHolder discountDealViewHolder = this.holder;
        // Unlike the id-based route, this passes the model with a null id and both flags true. The
        // adapter's context must be a MyAppCompatActivity for the cast to succeed.
        ViewRouter.Companion.getInstance().displayDealDiscountFragment((MyAppCompatActivity) discountDealViewHolder.adapter.context, this.discount, null, true, true, this.menuItem.serviceSlug, this.menuItem.category);
    }
}
