package co.dorrotro.fragments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The data binding of feedback_fragment: its views are found by their binding tags; it binds no variables. */
public class FeedbackFragmentBinding extends ViewDataBinding {
    /** The views the mapper looks up by id: none (they carry binding tags). */
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Pending binding bits: -1 marks all pending, 0 none.
     */
    public long dirtyFlags;

    public FeedbackFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The mapper's way to the views of a layout (ViewDataBinding's own is protected). */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent component, View root, int numBindings,
                                       ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; running only clears the pending flags.
        dirtyFlags = 0;
    }

    @Override
    public void invalidateAll() {
        // All bits set, so hasPendingBindings is true until the next executeBindings.
        dirtyFlags = -1L;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirtyFlags != 0;
    }
}
