/*
 * Handles three click actions chosen by kind: going back from the notification history, passing a
 * click to a ClickController, and lowering the quantity of a product customization item. The third
 * case reads the item at the holder's current position from its bound adapter, changes the item in
 * place and then tells the adapter's handler.
 */
package app.callbacks;

import android.view.View;

import app.controllers.ClickController;
import app.ui.adapters.CustomizationAdapter;

import co.dorrotro.activities.NotificationHistoryActivity;
import co.dorrotro.fragments.ProductCustomizationHandler;
import co.dorrotro.pojos.services.ProductCustomizationItem;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = target;
        switch (kind) {
            case 0:
                boolean flag = NotificationHistoryActivity.INIT_FLAG;
                ((NotificationHistoryActivity) obj).onBackPressed();
                return;
            case 1:
                ClickController clickController = (ClickController) obj;
                clickController.handleClick();
                return;
            default:
                CustomizationAdapter.ItemViewHolder itemViewHolder = (CustomizationAdapter.ItemViewHolder) obj;
                // The position is read at click time, so the click acts on the item bound now and
                // not the one bound when the listener was made.
                int adapterPosition = itemViewHolder.getAdapterPosition();
                CustomizationAdapter customizationAdapter = (CustomizationAdapter) itemViewHolder.getBindingAdapter();
                ProductCustomizationItem item = (ProductCustomizationItem) customizationAdapter.getItem(adapterPosition);
                // A missing item at that position makes the click do nothing.
                if (item != null) {
                    int i2 = item.quantity;
                    // The quantity drops by one first, and the minimum check below compares
                    // against this new value.
                    item.quantity = i2 - 1;
                    // Dropping below the minimum of an optional item clears it entirely.
                    if (item.hasQuantity && item.minQuantity > i2 - 1 && !item.isMandatory) {
                        // For example, quantity 2 with minQuantity 2 becomes 1, which is below the
                        // minimum, so it is set to 0 and then deselected.
                        item.quantity = 0;
                    }
                    // An item at zero or below is no longer selected, and this holds for mandatory
                    // items too.
                    if (item.quantity < 1) {
                        item.isSelected = false;
                    }
                    ProductCustomizationHandler productCustomizationHandler = customizationAdapter.customizationHandler;
                    // Without a handler the change stays on the item only and no one is notified.
                    if (productCustomizationHandler != null) {
                        productCustomizationHandler.onItemSelected(item);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
