/*
 * Binding for the filters fragment layout. Twelve ids map to slots 1 to 12 of a thirteen-slot
 * array, with the root LinearLayout in slot 0. The private constructor casts each slot to the type
 * of the matching parent field, among them a plain View for line and a RecyclerView for
 * recyclerViewCuisines. One dirty word tracks state: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings tests it. The model, callback and selected
 * cuisines setters each only store their value.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.dorrotro.R;
import co.dorrotro.fragments.FiltersFragment;
import co.dorrotro.pojos.Cuisine;
import co.dorrotro.ui.model.ServicesModel;
import java.util.List;

import androidx.databinding.DataBindingComponent;

public class FragmentFiltersBindingImpl extends FragmentFiltersBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 means pending from the start; any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        // These slot numbers are the indexes cast in the private constructor, so adding or moving
        // an id means changing the table, those casts and the array size of 13 together.
        sViewsWithIds.put(R.id.layoutBottomBar, 1);
        sViewsWithIds.put(R.id.layoutCost, 2);
        sViewsWithIds.put(R.id.layoutCuisines, 3);
        sViewsWithIds.put(R.id.layout_rating, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.recyclerViewCuisines, 6);
        sViewsWithIds.put(R.id.skipLayout, 7);
        sViewsWithIds.put(R.id.submitLayout, 8);
        sViewsWithIds.put(R.id.textViewCost, 9);
        sViewsWithIds.put(R.id.textViewCuisines, 10);
        sViewsWithIds.put(R.id.titleLayout, 11);
        sViewsWithIds.put(R.id.titleText, 12);
    }

    public FragmentFiltersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 covers the root in slot 0 plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matters: the four layout ids come in as LinearLayouts, line as a View, then
        // the RecyclerView, the skip and submit RelativeLayouts, the two text views, titleLayout
        // and titleText.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (View) bindings[5], (RecyclerView) bindings[6], (RelativeLayout) bindings[7], (RelativeLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (RelativeLayout) bindings[11], (TextView) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted while nothing is stored.
        return true;
    }

    @Override
    public void setModel(ServicesModel value) {
        this.mModel = value;
    }

    @Override
    public void setCallback(FiltersFragment value) {
        this.mCallback = value;
    }

    @Override
    public void setSelectedCuisinesList(List<Cuisine> value) {
        // Keeps the caller's list reference; no dirty bit is set and no rebind is asked for.
        this.mSelectedCuisinesList = value;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; no view is written.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
