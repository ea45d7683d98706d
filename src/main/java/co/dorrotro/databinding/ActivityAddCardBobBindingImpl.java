/*
 * Concrete binding for activity_add_card_bob. It collects the header text view and the WebView by
 * ID, hands them to the parent, and tracks one dirty flag. No expressions or variables are bound,
 * so a rebind only resets that flag. The constructor calls invalidateAll, so hasPendingBindings
 * reports true until executeBindings runs.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public class ActivityAddCardBobBindingImpl extends ActivityAddCardBobBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the mapped array is the root, so the two IDs take slots 1 and 2, and the array
     * size is 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tv_credit_card_header, 1);
        sViewsWithIds.put(R.id.web_view, 2);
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

    public ActivityAddCardBobBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The mapped array is handed to the private constructor, which casts each slot to its view
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAddCardBobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the tv_credit_card_header view and bindings[2] the web_view view;
        // changing the map above means changing these indices to match.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (WebView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll narrows the flag to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on the top-level RelativeLayout after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 stands for the whole binding; nothing else is tracked.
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
