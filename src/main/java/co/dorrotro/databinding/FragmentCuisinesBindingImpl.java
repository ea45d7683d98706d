/*
 * Binding for the cuisines fragment layout. mapBindings fills a five-slot array with the root
 * LinearLayout in slot 0 and the four ids of the static table in slots 1 to 4. The private
 * constructor casts these slots to a TextView, a RecyclerView, a RelativeLayout and a TextView for
 * the parent's fields. mDirtyFlags is set to 1 by invalidateAll, cleared by executeBindings and
 * tested by hasPendingBindings, while setCallback only stores the fragment.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.dorrotro.R;
import co.dorrotro.fragments.CuisinesFragment;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentCuisinesBindingImpl extends FragmentCuisinesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        // These slots line up with the constructor's casts: R.id.clear in slot 1 becomes the
        // TextView passed first.
        sViewsWithIds.put(R.id.clear, 1);
        sViewsWithIds.put(R.id.recyclerViewCuisines, 2);
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.titleText, 4);
    }

    public FragmentCuisinesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 covers the root in slot 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentCuisinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2], (RelativeLayout) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one binding pass right after construction.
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
        // Answers true for any id without storing a value; only setCallback keeps one.
        return true;
    }

    @Override
    public void setCallback(CuisinesFragment value) {
        this.mCallback = value;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
