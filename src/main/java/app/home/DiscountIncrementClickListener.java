/*
 * Click handler for a deal item's increment control. Unless the bundle's cap is reached, it raises
 * the bundle's selected count by one, then refreshes the row and notifies the event manager.
 */
package app.home;

import android.view.View;

import co.dorrotro.dealdiscounts.model.DiscountModel;
import co.dorrotro.ui.model.EventManager;
import co.dorrotro.utils.Utilities;

public final class DiscountIncrementClickListener implements View.OnClickListener {
    public final ProductListAdapter.DealsHolder.DealsAdapter.DealItemHolder holder;
    public final DiscountModel discount;
    public final int position;

    public DiscountIncrementClickListener(ProductListAdapter.DealsHolder.DealsAdapter.DealItemHolder dealItemHolder, DiscountModel discountModel, int position) {
        this.holder = dealItemHolder;
        this.discount = discountModel;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductListAdapter.DealsHolder.DealsAdapter.DealItemHolder dealItemHolder = this.holder;
        DiscountModel discountModel = this.discount;
        // At the cap, the count stays unchanged and only a toast is shown.
        if (discountModel.isBundleCapReached()) {
            Utilities.showToast("Maximum Limit Reached for this Bundle");
            return;
        }
        // Example: a count of 2 becomes 3. The model changes before notifyItemChanged, so the
        // rebind shows the new count.
        discountModel.setBundleSelectedCount(discountModel.getBundleSelectedCount() + 1);
        // The position is the one captured when the listener was built, not the row's current
        // position.
        dealItemHolder.dealsAdapter.notifyItemChanged(this.position);
        EventManager.Companion.getInstance().updateGridItem("0");
    }
}
