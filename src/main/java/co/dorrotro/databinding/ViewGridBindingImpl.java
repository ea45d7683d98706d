/*
 * Concrete binding for view_grid. One mapBindings pass fills a two-slot array: slot 0 holds the
 * root RelativeLayout and slot 1 the RecyclerView from the id table. With no variables or observed
 * fields, the dirty flag is the only state. invalidateAll sets it and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public class ViewGridBindingImpl extends ViewGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Lists only recycler_grid_view, at slot 1, which is the index the private constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_grid_view, 1);
    }

    public ViewGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root in slot 0 plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag records this binding on root, and
        // invalidateAll marks it dirty so a first pass is scheduled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // 1 after invalidateAll, 0 once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing, and returns true each time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
