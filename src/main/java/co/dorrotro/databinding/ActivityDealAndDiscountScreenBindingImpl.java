/*
 * Concrete binding for activity_deal_and_discount_screen. It maps ten views with IDs into an
 * eleven-slot array whose slot 0 is the top-level ConstraintLayout, then hands them to the
 * parent's fields. The top-level view is already exposed as the inherited root field, so no
 * separate private field holds it. With no variables or expressions, a rebind only clears the one
 * dirty flag, which invalidateAll sets from the constructor.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;
import co.dorrotro.dealdiscounts.TabHandler;

public class ActivityDealAndDiscountScreenBindingImpl extends ActivityDealAndDiscountScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 belong to these IDs and slot 0 to the root, so mapBindings is sized 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.home_up_image_view, 3);
        sViewsWithIds.put(R.id.strip_root, 4);
        sViewsWithIds.put(R.id.strip, 5);
        sViewsWithIds.put(R.id.upper_info_view, 6);
        sViewsWithIds.put(R.id.view34, 7);
        sViewsWithIds.put(R.id.info_tv, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.no_active_deals_tv, 10);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public ActivityDealAndDiscountScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The filled array goes to the private constructor, which casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityDealAndDiscountScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the static map. For example, strip takes bindings[5] (strip), stripRoot
        // takes bindings[4], and root takes bindings[0].
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[8], (TextView) bindings[10], (RecyclerView) bindings[9], (ConstraintLayout) bindings[0], (TabHandler) bindings[5], (CardView) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[2], (CardView) bindings[6], (AppCompatImageView) bindings[7]);
        // -1 marks all bits dirty until invalidateAll narrows the flag to 1.
        this.mDirtyFlags = -1;
        // this.root is the inherited ConstraintLayout field. The bare root on the next line is the
        // constructor parameter, which shadows that field.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 stands for the whole binding.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
