/*
 * Base row holder for LiveDataListAdapter. The constructor inflates the layout and sends taps on
 * the whole row to onItemClick, together with the item bound last. The adapter calls bindItem,
 * which records the item before the subclass's bind runs.
 */
package lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.ui.model.IDiffItem;
import co.dorrotro.ui.model.ServicesModel;

/** A row inflated from a layout; binds one item and reports clicks on it. */
public abstract class ListViewHolder<T extends IDiffItem> extends RecyclerView.ViewHolder {

    public final ServicesModel servicesModel = ServicesModel.instance();
    private IDiffItem item;
    public LiveDataListAdapter<T> adapter;

    public ListViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        // The lambda reads the field when the tap happens, so it gets the current item. A tap
        // before any bind passes null.
        itemView.setOnClickListener(v -> onItemClick(item));
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public abstract void bind(IDiffItem item);

    public void onItemClick(IDiffItem item) {
    }

    final void bindItem(IDiffItem item) {
        this.item = item;
        bind(item);
    }
}
