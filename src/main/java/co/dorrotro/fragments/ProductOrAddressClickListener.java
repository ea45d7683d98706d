/*
 * Click handler picked by type. Type 0 removes the product fragment's item from the cart. Any
 * other type opens the address popup from the address row's adapter activity, with a title taken
 * from a resource and fixed option flags.
 */
package co.dorrotro.fragments;

import android.view.View;

import addresses.AddressAdapter;

import co.dorrotro.ui.model.ViewRouter;

public final class ProductOrAddressClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ProductOrAddressClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((ProductFragment) this.target).removeFromCart();
                return;
            default:
                AddressAdapter.AddressViewHolder holder = (AddressAdapter.AddressViewHolder) this.target;
                // getClass() throws NullPointerException on a null holder before its outer adapter
                // is read.
                holder.getClass();
                ViewRouter.Companion.getInstance().showAddressPopup(holder.outer.activity, 2132019144, null, false, true, true, true, null);
                return;
        }
    }
}
