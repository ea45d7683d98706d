/*
 * Click handler with a type code. Type 0 asks the user to confirm an action from the profile
 * screen and passes the answer to a multi-action callback. Any other type raises the quantity of
 * the customization item behind a list row, lifts it to the item's minimum when needed, marks the
 * item selected and notifies the adapter's handler.
 */
package co.dorrotro.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.adapters.CustomizationAdapter;

import co.dorrotro.MainActivity;
import co.dorrotro.pojos.services.ProductCustomizationItem;
import co.dorrotro.ui.model.ViewRouter;

public final class CustomizationQuantityClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public CustomizationQuantityClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ViewRouter instance = ViewRouter.Companion.getInstance();
                Fragment profileFragment = (ProfileFragment) this.target;
                // The confirmation result goes to MultiActionCallback with action code 1, bound to
                // the same profile fragment.
                instance.warnConfirm((MainActivity) profileFragment.getActivity(), 2132017253, new MultiActionCallback(profileFragment, 1));
                return;
            // case 1 (Facebook SDK WebDialog) is left out: it calls Facebook SDK internals, and the Facebook SDK is not in the build.
            default:
                CustomizationAdapter.ItemViewHolder itemViewHolder = (CustomizationAdapter.ItemViewHolder) this.target;
                // The position is read when the click happens, so the click reaches the row's
                // current item even after the list has shifted.
                int adapterPosition = itemViewHolder.getAdapterPosition();
                CustomizationAdapter adapter = (CustomizationAdapter) itemViewHolder.getBindingAdapter();
                ProductCustomizationItem productCustomizationItem = (ProductCustomizationItem) adapter.getItem(adapterPosition);
                if (productCustomizationItem != null) {
                    // The pre-increment writes back to the item; for example, quantity 0 becomes 1
                    // before the minimum check.
                    int quantity = ++productCustomizationItem.quantity;
                    if (productCustomizationItem.hasQuantity) {
                        int minQuantity = productCustomizationItem.minQuantity;
                        // The clamp applies only when the item tracks quantity. With minQuantity
                        // 3, a new quantity of 1 is raised to 3, while a quantity of 4 stays 4.
                        if (minQuantity > quantity) {
                            productCustomizationItem.quantity = minQuantity;
                        }
                    }
                    productCustomizationItem.isSelected = true;
                    ProductCustomizationHandler listener = adapter.customizationHandler;
                    // Without a handler the item is still changed in place, but no one is notified
                    // of the change.
                    if (listener != null) {
                        listener.onItemSelected(productCustomizationItem);
                    }
                }
                return;
        }
    }
}
