/*
 * Concrete binding for activity_add_card. It maps the five views that have IDs into an array,
 * hands them to the parent's fields, and keeps one dirty-flag word. The layout binds no
 * expressions or variables, so executeBindings only clears the flag and setVariable stores
 * nothing. The constructor ends with invalidateAll, which marks the binding dirty and asks for a
 * rebind. hasPendingBindings reports true until executeBindings clears the flag.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public class ActivityAddCardBindingImpl extends ActivityAddCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these IDs take slots 1 to 5, and the size passed to mapBindings is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.credit_card_field, 2);
        sViewsWithIds.put(R.id.expiry_field, 3);
        sViewsWithIds.put(R.id.cvv, 4);
        sViewsWithIds.put(R.id.add_credit_card, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Every read and write of mDirtyFlags in this class holds the lock on this.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public ActivityAddCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the views under root and puts each mapped one at its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAddCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by slot, not by parameter order. For example, addCreditCard takes slot 5
        // (add_credit_card), while cvv, the third view argument, takes slot 4.
        super(bindingComponent, root, 0, (Button) bindings[5], (EditText) bindings[2], (EditText) bindings[4], (EditText) bindings[3], (TextView) bindings[1]);
        // -1 sets every bit; invalidateAll then narrows the flag to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the top-level RelativeLayout now that this binding owns it.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, because the layout has no variables to track.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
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
