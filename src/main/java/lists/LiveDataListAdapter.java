/*
 * Keeps a RecyclerView list in step with a LiveData. Each list the LiveData emits while the owner
 * is active is submitted. DiffUtil then compares the old and new lists with the items' own
 * identity and content checks, so only changed rows are rebound. Subclasses supply the row holder.
 */
package lists;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import co.dorrotro.ui.model.IDiffItem;

/** A list adapter that shows what a LiveData holds, updating as the data changes. */
public abstract class LiveDataListAdapter<T extends IDiffItem> extends ListAdapter<T, ListViewHolder<T>> {

    public LiveDataListAdapter(LifecycleOwner owner, LiveData<List<T>> data) {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return oldItem.areItemsTheSame(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return oldItem.isSameContent(newItem);
            }
        });
        // The observer is tied to the owner's lifecycle, and a value the LiveData already holds is
        // delivered once the owner is started.
        data.observe(owner, this::submitList);
    }

    public abstract ListViewHolder<T> createViewHolder(ViewGroup parent);

    @NonNull
    @Override
    public ListViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is ignored, so every row gets a holder from createViewHolder.
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder<T> holder, int position) {
        // Set on every bind, so a recycled holder always refers to the adapter that bound it last.
        holder.adapter = this;
        holder.bindItem(getItem(position));
    }

    @Override
    public T getItem(int position) {
        return super.getItem(position);
    }
}
