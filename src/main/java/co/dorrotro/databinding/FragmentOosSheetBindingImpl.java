/*
 * Binding whose root is a plain View in slot 0 of the three-slot array that mapBindings fills. The
 * alternative ProductListView sits in slot 1 and the notifyButton TextView in slot 2.
 * invalidateAll sets mDirtyFlags to 1 and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings tests it. The callback, item, items and model setters each only store their
 * value.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.dorrotro.R;
import co.dorrotro.fragments.FiltersFragment;
import co.dorrotro.ui.components.ProductListView;
import co.dorrotro.ui.model.IListItem;
import co.dorrotro.ui.model.ServicesModel;
import java.util.List;

import androidx.databinding.DataBindingComponent;

public class FragmentOosSheetBindingImpl extends FragmentOosSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps the binding pending from construction until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    private final View mboundView0;

    static {
        sViewsWithIds.put(R.id.alternative, 1);
        sViewsWithIds.put(R.id.notifyButton, 2);
    }

    public FragmentOosSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentOosSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // alternative and notifyButton are cast from slots 1 and 2, matching the static table.
        super(bindingComponent, root, 0, (ProductListView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id; values are kept only through the typed setters.
        return true;
    }

    @Override
    public void setCallback(FiltersFragment value) {
        this.mCallback = value;
    }

    @Override
    public void setItem(IListItem value) {
        this.mItem = value;
    }

    @Override
    public void setItems(List<IListItem> value) {
        // Stores only the list reference; no rebind is asked for.
        this.mItems = value;
    }

    @Override
    public void setModel(ServicesModel value) {
        this.mModel = value;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags and writes no view.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
