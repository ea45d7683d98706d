/*
 * Concrete binding for provider_header_view. Its static table maps each of seventeen view ids to a
 * slot from 1 to 17 in an array that mapBindings fills from the inflated tree; slot 0 is the root.
 * The private constructor casts each slot and passes them to the parent in its parameter order.
 * The layout has no variables or observed fields, so the dirty flag goes to 1 after invalidateAll
 * and to 0 after executeBindings, and a rebind updates nothing.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.ScaleRatingBar;

import co.dorrotro.R;

public class ProviderHeaderViewBindingImpl extends ProviderHeaderViewBinding {

    /**
     * No included layouts exist, so mapBindings follows only the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must stay in step with the casts in the private constructor; for example,
        // description is slot 11 and is read back as bindings[11] for the first parent argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageBox, 1);
        sViewsWithIds.put(R.id.service_image, 2);
        sViewsWithIds.put(R.id.favoriteBox, 3);
        sViewsWithIds.put(R.id.searchBox, 4);
        sViewsWithIds.put(R.id.providerTitle, 5);
        sViewsWithIds.put(R.id.providerNameTextView, 6);
        sViewsWithIds.put(R.id.distanceLayout, 7);
        sViewsWithIds.put(R.id.distanceImage, 8);
        sViewsWithIds.put(R.id.distanceTextView, 9);
        sViewsWithIds.put(R.id.storeTagsTextView, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.layout_rating, 12);
        sViewsWithIds.put(R.id.ratingBar, 13);
        sViewsWithIds.put(R.id.textViewReviews, 14);
        sViewsWithIds.put(R.id.textBox, 15);
        sViewsWithIds.put(R.id.etaLabel, 16);
        sViewsWithIds.put(R.id.details, 17);
    }

    private final RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings returns true from construction on.
     */
    private long mDirtyFlags = -1;

    public ProviderHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the seventeen views with ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ProviderHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so the indices jump about:
        // details is bindings[17] and distanceImage is bindings[8].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears any tag on the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the initial bind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronised on this, matching the writers in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so this always returns false and
        // never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; resetting to 0 only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
