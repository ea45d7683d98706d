/*
 * Click handler picked by type. Type 0 removes the product from the cart. Any other type selects,
 * in an order dialog, the option that the clicked button stands for.
 */
package co.dorrotro.fragments;

import android.view.View;

import co.dorrotro.libs.alertdialog.OrderDialog;

public final class ProductOrDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ProductOrDialogClickListener(Object obj, int i) {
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
                ((OrderDialog) this.target).selectOption((android.widget.Button) view);
                return;
        }
    }
}
