/*
 * Dialog showing a RecyclerView of items through SearchResultAdapter; picking a row reports the
 * item and closes the dialog. setItems must run before setItemCallback, because the item callback
 * is attached to the adapter that setItems creates. Every dismiss, including the one after a pick,
 * also sends null to the optional ResultCallback.
 */
package co.dorrotro.libs.alertdialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.ClickListener;
import co.dorrotro.R;
import app.home.DebouncedClickListener;
import results.ResultCallback;
import app.search.ui.SearchResultAdapter;

public final class ListDialog<T> extends BaseDialog<ListDialog> {
    public SearchResultAdapter adapter;
    public final TextView closeView;
    public ResultCallback callback;
    /**
     * Row layout passed to the adapter. It defaults to service_row, and of the constructors only
     * the two-argument one overrides it.
     */
    public int layoutResId;
    public final RecyclerView recyclerView;

    public interface OnItemSelectedListener<T> {
        void onItemSelected(T t);
    }

    public ListDialog(Context context, int layoutResId) {
        super(context);
        this.layoutResId = R.layout.service_row;
        this.recyclerView = (RecyclerView) this.contentView.findViewById(R.id.recycler_list);
        this.closeView = (TextView) this.contentView.findViewById(R.id.action_dismiss);
        Button button = (Button) this.contentView.findViewById(R.id.button_localized_rmv);
        this.closeView.setOnClickListener(new ClickListener(this, 1));
        button.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onSafeClick(View view) {
                // This button has no action of its own.
            }
        });
        this.textColor = R.color.claudepro;
        // Assigned after super returns, so the caller's row layout is in place before setItems
        // builds the adapter.
        this.layoutResId = layoutResId;
    }

    /**
     * This constructor keeps the default service_row row layout.
     */
    public ListDialog(Activity context) {
        super(context);
        this.layoutResId = R.layout.service_row;
        this.recyclerView = (RecyclerView) this.contentView.findViewById(R.id.recycler_list);
        this.closeView = (TextView) this.contentView.findViewById(R.id.action_dismiss);
        Button button = (Button) this.contentView.findViewById(R.id.button_localized_rmv);
        this.closeView.setOnClickListener(new ClickListener(this, 1));
        button.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onSafeClick(View view) {
                // This button has no action of its own.
            }
        });
        this.textColor = R.color.claudepro;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_service_list;
    }

    public boolean selected;

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    /**
     * Cancelability and the close view's visibility change together, so a non-cancelable list
     * offers no close control.
     */
    public final void setCancelable2(boolean z) {
        setCancelable(z);
        if (this.closeView != null) {
            this.closeView.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each call builds a fresh adapter from the current row layout, so the item callback must be
     * set again afterwards.
     */
    public final void setItems(ArrayList<T> arrayList) {
        this.adapter = new SearchResultAdapter(this.context, (ArrayList) arrayList, this.layoutResId);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
    }

    public final void setItemCallback(OnItemSelectedListener onItemSelectedListener) {
        // Throws NullPointerException if setItems has not run, because adapter is still null.
        this.adapter.listener = new ListSelectionCallback(this, this.adapter, onItemSelectedListener);
    }

    @Override
    public final void dismiss() {
        // The dialog closes first, and then the callback receives null, whether or not an item was
        // picked.
        super.dismiss();
        if (this.callback != null) {
            this.callback.onResult(null);
        }
    }
}
