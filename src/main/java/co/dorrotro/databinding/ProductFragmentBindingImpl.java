/*
 * Builds the product screen's binding by walking the inflated tree once: mapBindings fills a
 * 41-slot array, with the root RelativeLayout in slot 0 and each id from the static table in its
 * slot. The private constructor then casts slots 1 to 40 into the superclass's fields. The layout
 * binds no variables, so the dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import co.dorrotro.ui.components.ProductListView;
import co.dorrotro.ui.components.SeeMoreTextView;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import co.dorrotro.R;

import androidx.databinding.DataBindingComponent;

public class ProductFragmentBindingImpl extends ProductFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the superclass's parameter order. R.id.title is put at 36, and
     * bindings[36] is the 36th view argument, cast to TextView and stored as title. upperInfoView
     * has no entry, so the superclass finds it by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so bindings count as pending even before invalidateAll narrows
     * the value to 1.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.add, 1);
        sViewsWithIds.put(R.id.add1, 2);
        sViewsWithIds.put(R.id.addButtonLayout, 3);
        sViewsWithIds.put(R.id.addButtonLayout1, 4);
        sViewsWithIds.put(R.id.addItem, 5);
        sViewsWithIds.put(R.id.addItem1, 6);
        sViewsWithIds.put(R.id.addRemove, 7);
        sViewsWithIds.put(R.id.addRemove1, 8);
        sViewsWithIds.put(R.id.addToOrderLayout, 9);
        sViewsWithIds.put(R.id.additivesButton, 10);
        sViewsWithIds.put(R.id.customizationLayout, 11);
        sViewsWithIds.put(R.id.customizations, 12);
        sViewsWithIds.put(R.id.description, 13);
        sViewsWithIds.put(R.id.discount, 14);
        sViewsWithIds.put(R.id.favorite, 15);
        sViewsWithIds.put(R.id.imagePager, 16);
        sViewsWithIds.put(R.id.images, 17);
        sViewsWithIds.put(R.id.indicator, 18);
        sViewsWithIds.put(R.id.itemCount, 19);
        sViewsWithIds.put(R.id.itemCount1, 20);
        sViewsWithIds.put(R.id.label, 21);
        sViewsWithIds.put(R.id.outOfStockTextView, 22);
        sViewsWithIds.put(R.id.priceText, 23);
        sViewsWithIds.put(R.id.promoTag, 24);
        sViewsWithIds.put(R.id.recommendedProducts, 25);
        sViewsWithIds.put(R.id.relatedProducts, 26);
        sViewsWithIds.put(R.id.relatedSubcategories, 27);
        sViewsWithIds.put(R.id.relatedSupplier, 28);
        sViewsWithIds.put(R.id.remove, 29);
        sViewsWithIds.put(R.id.remove1, 30);
        sViewsWithIds.put(R.id.scroller, 31);
        sViewsWithIds.put(R.id.specialInstructions, 32);
        sViewsWithIds.put(R.id.specialNote, 33);
        sViewsWithIds.put(R.id.strikedPrice, 34);
        sViewsWithIds.put(R.id.tags, 35);
        sViewsWithIds.put(R.id.title, 36);
        sViewsWithIds.put(R.id.totalPrice, 37);
        sViewsWithIds.put(R.id.unitType, 38);
        sViewsWithIds.put(R.id.viewOrderTextView, 39);
        sViewsWithIds.put(R.id.viewStoreButton, 40);
    }

    public ProductFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 41 is the root slot plus the 40 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private ProductFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a layout change gives any listed id a different widget type, construction fails here
        // with ClassCastException; slot 0 is not passed because it is the root, which is kept
        // below.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (RelativeLayout) bindings[9], (TextView) bindings[10], (LinearLayout) bindings[11], (RecyclerView) bindings[12], (SeeMoreTextView) bindings[13], (TextView) bindings[14], (ImageView) bindings[15], (ViewPager) bindings[16], (RelativeLayout) bindings[17], (TabLayout) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (ProductListView) bindings[25], (ProductListView) bindings[26], (ProductListView) bindings[27], (ProductListView) bindings[28], (ImageView) bindings[29], (ImageView) bindings[30], (NestedScrollView) bindings[31], (EditText) bindings[32], (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[39], (TextView) bindings[40]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the library's later bind or
        // getBinding calls on that view find it.
        setRootTag(root);
        // requestRebind schedules executeBindings instead of running it inline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the lock and after the flag is written, so the scheduled pass sees the
        // flag set.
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
        // No observable fields are registered (the constructor passes a count of 0), so no change
        // is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate; clearing the flag is what makes hasPendingBindings
            // false again.
            this.mDirtyFlags = 0;
        }
    }
}
