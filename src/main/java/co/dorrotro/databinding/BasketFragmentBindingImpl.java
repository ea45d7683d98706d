/*
 * Concrete binding for basket_fragment. The public constructor has mapBindings walk the root into
 * a 31-slot array guided by sViewsWithIds, and the private constructor casts each slot into the
 * matching field of BasketFragmentBinding. setVariable stores nothing and onFieldChange handles no
 * field, so the only state is mDirtyFlags, guarded by synchronized(this). invalidateAll sets it
 * and requests a rebind, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BasketFragmentBindingImpl extends BasketFragmentBinding {

    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each key with a slot index from 1 to 30 in the bindings array. Slot 0 is not listed,
     * and the private constructor reads it as rootLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429088, 1);
        sViewsWithIds.put(2131428975, 2);
        sViewsWithIds.put(2131428213, 3);
        sViewsWithIds.put(2131429153, 4);
        sViewsWithIds.put(2131429174, 5);
        sViewsWithIds.put(2131428281, 6);
        sViewsWithIds.put(2131429155, 7);
        sViewsWithIds.put(2131429171, 8);
        sViewsWithIds.put(2131429173, 9);
        sViewsWithIds.put(2131427599, 10);
        sViewsWithIds.put(2131429172, 11);
        sViewsWithIds.put(2131428833, 12);
        sViewsWithIds.put(2131427506, 13);
        sViewsWithIds.put(2131427508, 14);
        sViewsWithIds.put(2131428325, 15);
        sViewsWithIds.put(2131427511, 16);
        sViewsWithIds.put(2131429044, 17);
        sViewsWithIds.put(2131428985, 18);
        sViewsWithIds.put(2131427538, 19);
        sViewsWithIds.put(2131428763, 20);
        sViewsWithIds.put(2131428249, 21);
        sViewsWithIds.put(2131429038, 22);
        sViewsWithIds.put(2131427507, 23);
        sViewsWithIds.put(2131427534, 24);
        sViewsWithIds.put(2131427539, 25);
        sViewsWithIds.put(2131428716, 26);
        sViewsWithIds.put(2131429109, 27);
        sViewsWithIds.put(2131429111, 28);
        sViewsWithIds.put(2131429113, 29);
        sViewsWithIds.put(2131427476, 30);
    }

    public BasketFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one more than the highest slot index, 30, so every index the private constructor
        // reads exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private BasketFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table assigned; for example, the entry with value 13
        // becomes basket and the one with value 30 becomes arrowRight. The 0 passed first is the
        // local field count, since no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[30]
            , (co.dorrotro.ui.components.ProductListView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (co.dorrotro.ui.components.ProductListView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Clears the tag on rootLayout before setRootTag(root) records this binding on the root
        // view. invalidateAll then schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            return variableSet;
    }


        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
