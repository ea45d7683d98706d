/*
 * Builds the search screen binding by walking the inflated view tree once. mapBindings fills a
 * 31-slot array with the help of sViewsWithIds, and the private constructor casts each slot to the
 * view type its superclass parameter expects. Nothing is bound from variables: setVariable stores
 * nothing, onFieldChange returns false and executeBindings only clears the dirty flag.
 * mDirtyFlags, read and written while synchronized on the binding, is the only mutable state.
 * invalidateAll sets it and schedules a pass, hasPendingBindings reads it, and executeBindings
 * resets it.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public class SearchFragmentBindingImpl extends SearchFragmentBinding  {

    /**
     * Stays null, so mapBindings is given no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root view and is
        // not taken from this map. Example: R.id.search_products maps to 2, so bindings[2] is cast
        // to EditText and becomes searchProducts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_edit_layout, 1);
        sViewsWithIds.put(R.id.search_products, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.clear_search, 4);
        sViewsWithIds.put(R.id.layout_filter, 5);
        sViewsWithIds.put(R.id.iv_filter, 6);
        sViewsWithIds.put(R.id.filter_count, 7);
        sViewsWithIds.put(R.id.search_screen_nested_scroll_view, 8);
        sViewsWithIds.put(R.id.popular_searches_layout, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.popular_searches_view, 11);
        sViewsWithIds.put(R.id.trending_products_view, 12);
        sViewsWithIds.put(R.id.promo_list_view, 13);
        sViewsWithIds.put(R.id.search_category_layout, 14);
        sViewsWithIds.put(R.id.search_category_list, 15);
        sViewsWithIds.put(R.id.search_filter_layout, 16);
        sViewsWithIds.put(R.id.filter_by, 17);
        sViewsWithIds.put(R.id.search_filter, 18);
        sViewsWithIds.put(R.id.search_list, 19);
        sViewsWithIds.put(R.id.no_results_layout, 20);
        sViewsWithIds.put(R.id.gif_image, 21);
        sViewsWithIds.put(R.id.no_results, 22);
        sViewsWithIds.put(R.id.tryAgain, 23);
        sViewsWithIds.put(R.id.categories_button, 24);
        sViewsWithIds.put(R.id.filter_layout, 25);
        sViewsWithIds.put(R.id.without_filter_layout, 26);
        sViewsWithIds.put(R.id.textView, 27);
        sViewsWithIds.put(R.id.popular_searches_view1, 28);
        sViewsWithIds.put(R.id.with_filter_layout, 29);
        sViewsWithIds.put(R.id.search_filter_list, 30);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public SearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size, slots 0 to 30, which is one more than the highest index in
        // sViewsWithIds. A new id at index 31 would need this count raised to fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the local field count. The other arguments are slots cast to the types the
     * superclass expects, given in its parameter order rather than slot order: categoriesButton
     * comes first, from slot 24.
     */
    private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (pl.droidsonroids.gif.GifImageView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (co.dorrotro.ui.components.ProductListView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.EditText) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (co.dorrotro.ui.components.ProductListView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            );
        // The root is kept here as mboundView0 because the superclass has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the view's tag once mapBindings has used it to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that the library can later return it for that
        // view, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks the binding dirty right away, so a first executeBindings pass gets scheduled even
        // though it has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending work. 1 is the only bit used, since there are no
                // variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind schedules the pass instead of running
        // executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones and the constructor sets it to 1, so this returns true
            // until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is recognised and nothing is stored; the method returns true whatever
        // variableId and variable are.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the superclass was given 0 local fields, so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass. After it, hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
