/*
 * Concrete binding for a RelativeLayout root with seventeen ID-tagged children and no expressions
 * or variables. The constructor gathers the views into an eighteen-slot array in one pass and
 * hands them to the superclass. It then tags the root with this binding and requests a first
 * rebind, after which executeBindings only clears the dirty flag.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PickDropActivityBindingImpl extends PickDropActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each ID maps to a fixed slot from 1 to 17, and slot 0 is the root. The casts in the
     * constructor below depend on these slot numbers, so changing one means changing the matching
     * cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(2131429088, 1);
        sViewsWithIds.put(2131428377, 2);
        sViewsWithIds.put(2131428610, 3);
        sViewsWithIds.put(2131428615, 4);
        sViewsWithIds.put(2131428614, 5);
        sViewsWithIds.put(2131427805, 6);
        sViewsWithIds.put(2131427879, 7);
        sViewsWithIds.put(2131427806, 8);
        sViewsWithIds.put(2131429128, 9);
        sViewsWithIds.put(2131429127, 10);
        sViewsWithIds.put(2131427937, 11);
        sViewsWithIds.put(2131427940, 12);
        sViewsWithIds.put(2131427699, 13);
        sViewsWithIds.put(2131427539, 14);
        sViewsWithIds.put(2131427804, 15);
        sViewsWithIds.put(2131428991, 16);
        sViewsWithIds.put(2131427476, 17);
    }

    public PickDropActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: the root plus the seventeen IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PickDropActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not numerically. Traced: slot 1
        // becomes title, 2 mapView, 3 pickupDetails, 4 pickupPin, 5 pickupLocation, 6
        // deliveryDetails, 7 dropOffPin, 8 deliveryLocation, 9 tripTypeLayout, 10 tripType, 11
        // etaLabel, 12 etaTime, 13 confirmButton, 14 bottomTextLayout, 15 deliveryChargePrice, 16
        // surgePrice, 17 arrowRight.
        super(bindingComponent, root, 0, (ImageView) bindings[17], (RelativeLayout) bindings[14], (RelativeLayout) bindings[13], (TextView) bindings[15], (RelativeLayout) bindings[6], (TextView) bindings[8], (ImageView) bindings[7], (TextView) bindings[11], (TextView) bindings[12], (RelativeLayout) bindings[2], (RelativeLayout) bindings[3], (TextView) bindings[5], (ImageView) bindings[4], (TextView) bindings[16], (TextView) bindings[1], (Switch) bindings[10], (RelativeLayout) bindings[9]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has read the tree.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the instance lock that hasPendingBindings and executeBindings also
            // take.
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
        // The local field count is 0, so there are no observables whose changes need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind. Clearing the flag makes hasPendingBindings return false until the
            // next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
