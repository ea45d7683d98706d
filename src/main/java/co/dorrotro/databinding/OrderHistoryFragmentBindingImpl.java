/*
 * Wraps a layout whose root is a RelativeLayout and whose seven ID-tagged children reach the
 * superclass fields; it has no expressions or variables. The constructor finds the views once,
 * tags the root with this binding and calls invalidateAll. After that, the rebind cycle only sets
 * and clears a dirty flag.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OrderHistoryFragmentBindingImpl extends OrderHistoryFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view ID to its slot in the bindings array. Slot 0 is the root, and slots 1
     * to 7 come from this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(2131428350, 1);
        sViewsWithIds.put(2131429088, 2);
        sViewsWithIds.put(2131428983, 3);
        sViewsWithIds.put(2131428892, 4);
        sViewsWithIds.put(2131427811, 5);
        sViewsWithIds.put(2131427810, 6);
        sViewsWithIds.put(2131427813, 7);
    }

    public OrderHistoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderHistoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order: slots 6, 5 and 7,
        // then slot 1 wrapped through CompLineBinding.bind, then 4, 3 and 2. The line binding is
        // null when nothing was found for slot 1.
        super(bindingComponent, root, 0, (TextView) bindings[6], (RelativeLayout) bindings[5], (TextView) bindings[7], (CompLineBinding) (bindings[1] != null ? CompLineBinding.bind((View) bindings[1]) : null), (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is tracked and no field change asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate. Clearing the flag ends the pending state that
            // hasPendingBindings reports.
            this.mDirtyFlags = 0;
        }
    }
}
