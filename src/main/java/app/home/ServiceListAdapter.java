/*
 * Base RecyclerView adapter over a list of items. Subclasses supply holders through
 * createViewHolder, while this class handles inflation, range-checked item lookup and the item
 * count. It also attaches click wiring to every holder built after a position listener is set, and
 * fetches the shared ServicesModel for the context once, at construction.
 */
package app.home;

import app.callbacks.MultiActionClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.ui.model.ServicesModel;

import java.util.List;

public abstract class ServiceListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Held by reference, so getData returns this same list.
     */
    public List<T> items;

    public final List<T> getData() {
        return this.items;
    }
    public final ServicesModel model;
    /**
     * Checked as each holder is built, so it must be set before holders are created.
     */
    public ThrottledPositionListener listener;

    public abstract RecyclerView.ViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent);

    public ServiceListAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
        this.model = ServicesModel.instance(context);
    }

    /**
     * Every item gets view type 1 unless a subclass overrides this method.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types 999 and 888 get no holder here.
        return viewType == 999 ? null : viewType == 888 ? null : createViewHolder(viewType, inflater, parent);
    }

    public class ServiceItemHolder extends RecyclerView.ViewHolder {
        public ServiceItemHolder(View view) {
            super(view);
            // Holders built while the listener is null get no row click handler, and setting the
            // listener later does not add one.
            if (listener != null) {
                view.setOnClickListener(new MultiActionClickListener(this, 7));
            }
        }
    }

    public final T getItem(int position) {
        // Out-of-range positions return null. Example: with 5 items, position 5 or -1 gives null,
        // while position 4 gives the last item.
        if (this.items.size() == 0) {
            return null;
        }
        if (position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
