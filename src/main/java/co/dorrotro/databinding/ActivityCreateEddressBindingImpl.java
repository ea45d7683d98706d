/*
 * Concrete binding for activity_create_eddress. It maps fourteen views with IDs, plus the root,
 * into a fifteen-slot array and passes them to the parent's fields. One dirty flag stands for the
 * whole binding. With no expressions or variables to bind, executeBindings only clears that flag.
 * The constructor ends in invalidateAll, so a rebind is requested at once and hasPendingBindings
 * stays true until executeBindings runs.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;

public class ActivityCreateEddressBindingImpl extends ActivityCreateEddressBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each ID gets a slot from 1 to 14; slot 0 is the root, which is why mapBindings is given 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.title_label, 1);
        sViewsWithIds.put(R.id.switchmap, 2);
        sViewsWithIds.put(R.id.mylocation, 3);
        sViewsWithIds.put(R.id.pin, 4);
        sViewsWithIds.put(R.id.dumb_view, 5);
        sViewsWithIds.put(R.id.results_layout, 6);
        sViewsWithIds.put(R.id.search_result_list, 7);
        sViewsWithIds.put(R.id.search_layout, 8);
        sViewsWithIds.put(R.id.clear_search, 9);
        sViewsWithIds.put(R.id.search_location, 10);
        sViewsWithIds.put(R.id.animation_layout, 11);
        sViewsWithIds.put(R.id.bottom_bar, 12);
        sViewsWithIds.put(R.id.text, 13);
        sViewsWithIds.put(R.id.next_button, 14);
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

    public ActivityCreateEddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the array by the slots in sViewsWithIds and puts the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityCreateEddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the static map, not the parameter order. For example, animationLayout
        // takes bindings[11] (animation_layout) and titleLabel takes bindings[1] (title_label).
        // Renumbering the map means updating every index here.
        super(bindingComponent, root, 0, (ProgressBar) bindings[11], (RelativeLayout) bindings[12], (ImageButton) bindings[9], (View) bindings[5], (ImageView) bindings[3], (Button) bindings[14], (ImageView) bindings[4], (RelativeLayout) bindings[6], (FrameLayout) bindings[8], (EditText) bindings[10], (RecyclerView) bindings[7], (ImageView) bindings[2], (TextView) bindings[13], (TextView) bindings[1]);
        // -1 marks all bits dirty; invalidateAll then sets the flag to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on the top-level RelativeLayout held in slot 0.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, because the layout declares no variables.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still owed.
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
