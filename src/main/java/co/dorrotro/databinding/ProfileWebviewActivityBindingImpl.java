/*
 * Concrete binding for profile_webview_activity. The constructor maps the inflated tree into an
 * array of views, hands slot 1 (the WebView) to the parent and keeps slot 0 as the root layout.
 * The layout has no variables or observed fields. mDirtyFlags therefore only moves to 1 after
 * invalidateAll and back to 0 after executeBindings, and a rebind writes nothing to the views.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public class ProfileWebviewActivityBindingImpl extends ProfileWebviewActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array receives the view with id web_view; slot 0 is reserved for
        // the root.
        sViewsWithIds.put(R.id.web_view, 1);
    }

    private final RelativeLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding reports pending work even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ProfileWebviewActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the array size: the root plus the single WebView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProfileWebviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag claims it for this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, since there are no variables to track separately.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; resetting the flag makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
}
