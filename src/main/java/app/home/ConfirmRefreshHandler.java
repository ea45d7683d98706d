/*
 * Kotlin two-argument callback for a product row. It always runs the action passed first. Then,
 * only when the second argument is true, it replays a selection click for the row through the
 * adapter's selection listener.
 */
package app.home;

import co.dorrotro.ui.model.IListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmRefreshHandler implements Function2 {
    public final ProductListAdapter.ProductHolder holder;

    public ConfirmRefreshHandler(ProductListAdapter.ProductHolder productHolder) {
        this.holder = productHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function0 action = (Function0) obj;
        Boolean confirmed = (Boolean) obj2;
        // The action runs before the confirmation check, so it fires even when the second argument
        // is false.
        action.invoke();
        if (confirmed) {
            ProductListAdapter productListAdapter = this.holder.adapter;
            if (productListAdapter.selectionListener != null) {
                // Setting the interval to 0 turns off throttling on this shared listener, for this
                // click and every later one.
                productListAdapter.selectionListener.intervalMillis = 0L;
                ProductListAdapter.ProductHolder productHolder = this.holder;
                // The position is read at invocation time, so it reflects where the row sits now
                // rather than where it was when bound.
                IListItem itemAtPosition = productListAdapter.getItemAt(productHolder.getAdapterPosition());
                if (itemAtPosition != null) {
                    ThrottledItemListener throttledItemListener = productListAdapter.selectionListener;
                    throttledItemListener.dispatchClick(itemAtPosition, productHolder.getAdapterPosition());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
