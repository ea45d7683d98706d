/*
 * Builds the binding for the final-grid activity layout. A single tree walk fills a 22-slot array
 * with the layout's views. Slot 0 is kept as the root, the other 21 go to the superclass, and slot
 * 2 holds the included header's binding. A long of dirty flags, read and written only under the
 * lock on this, records whether this binding or the header needs a rebind. invalidateAll and
 * onChangeHeader set bits in it, and executeBindings clears them and then runs the header's
 * pending bindings. The one settable variable, a Utilities object, is stored but never read by
 * executeBindings.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.dorrotro.BR;
import co.dorrotro.R;

public class ActivityFinalGridBindingImpl extends ActivityFinalGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 22 covers the root at index 0 plus the 21 views passed to the
        // superclass, so it must stay equal to the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                22);
        // Inside the view in slot 1, an included provider_header_view layout is bound into slot 2,
        // which is why bindings[2] is cast to ProviderHeaderViewBinding rather than to a view.
        sIncludes.setIncludes(1,
                new String[]{"provider_header_view"},
                new int[]{2},
                new int[]{R.layout.provider_header_view});
        // Each entry maps a view id to the array slot where mapBindings stores the view found with
        // that id, and the casts in the private constructor depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429089, 3);
        sViewsWithIds.put(2131429096, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(2131427472, 6);
        sViewsWithIds.put(2131428568, 7);
        sViewsWithIds.put(2131428917, 8);
        sViewsWithIds.put(2131428916, 9);
        sViewsWithIds.put(2131428977, 10);
        sViewsWithIds.put(2131429153, 11);
        sViewsWithIds.put(2131429173, 12);
        sViewsWithIds.put(2131428281, 13);
        sViewsWithIds.put(2131428976, 14);
        sViewsWithIds.put(2131427717, 15);
        sViewsWithIds.put(2131427539, 16);
        sViewsWithIds.put(2131429109, 17);
        sViewsWithIds.put(2131428304, 18);
        sViewsWithIds.put(2131429111, 19);
        sViewsWithIds.put(2131429113, 20);
        sViewsWithIds.put(2131427476, 21);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityFinalGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityFinalGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field id 0 for the included header, which
        // onFieldChange routes to onChangeHeader.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (co.dorrotro.databinding.ProviderHeaderViewBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (co.dorrotro.utils.view.SlidingTabLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        // Registering the header as a contained binding makes this binding its container, so the
        // header is driven from here, as invalidateAll and executeBindings show.
        setContainedBinding(this.header);
        // The layout tag that let mapBindings find this view is cleared once the view is held in a
        // field.
        this.headerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This schedules the first bind, so the views are populated on the next rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x4, and the header is
                // invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding's own flags are nonzero or if the header still
        // has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted. Any other id returns false without changing state, and
        // an object of the wrong type fails at the cast.
        if (11 == variableId) {
            setUtilities((co.dorrotro.utils.Utilities) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtilities(@Nullable co.dorrotro.utils.Utilities Utilities) {
        // The value is stored without setting a dirty bit or calling requestRebind, so setting it
        // alone schedules no rebind.
        this.mUtilities = Utilities;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included header observes the same owner as this
        // binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the only observed field, the header; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((co.dorrotro.databinding.ProviderHeaderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(co.dorrotro.databinding.ProviderHeaderViewBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 dirty, so a change to one specific
        // field returns false and triggers nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the header is rebound, so a change that
            // arrives during the header rebind sets fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Header
    flag mapping end*/
}
