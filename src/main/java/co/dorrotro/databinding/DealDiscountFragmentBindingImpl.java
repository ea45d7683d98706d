/*
 * Concrete binding whose constructor asks ViewDataBinding.mapBindings to gather the layout's views
 * into an eleven-slot array. sViewsWithIds gives each view id its slot, and the cast slots then go
 * to the base constructor. With no variables and no observed fields, rebinding only moves
 * mDirtyFlags between pending and clear.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.dealdiscounts.TabHandler;

public class DealDiscountFragmentBindingImpl extends DealDiscountFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 to 10; slot 0 is left for the root, which the base receives
     * as bindings[0].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding counts as pending even before invalidateAll runs; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131429092, 1);
        sViewsWithIds.put(2131429095, 2);
        sViewsWithIds.put(2131427488, 3);
        sViewsWithIds.put(2131428974, 4);
        sViewsWithIds.put(2131428973, 5);
        sViewsWithIds.put(2131429153, 6);
        sViewsWithIds.put(2131429174, 7);
        sViewsWithIds.put(2131428281, 8);
        sViewsWithIds.put(2131428767, 9);
        sViewsWithIds.put(2131428491, 10);
    }

    public DealDiscountFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DealDiscountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the id stored with slot 3 lands in bindings[3], which becomes backButton after
        // the cast to AppCompatImageView.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (TextView) bindings[8], (TextView) bindings[10], (RecyclerView) bindings[9], (ConstraintLayout) bindings[0], (TabHandler) bindings[5], (CardView) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[2], (CardView) bindings[6], (AppCompatImageView) bindings[7]);
        // Clears the tag on the root after mapping, and setRootTag then links the root view back
        // to this binding.
        this.rootLayout.setTag(null);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the pending flag that
            // hasPendingBindings reads.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never requests a rebind.
        return false;
    }
}
