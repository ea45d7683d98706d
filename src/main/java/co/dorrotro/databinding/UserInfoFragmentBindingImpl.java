/*
 * Concrete binding for user_info_fragment. It finds every view in one mapBindings pass, hands them
 * to the abstract parent, and tracks pending rebinds in a single dirty-flag word. The layout has
 * no variables or observed fields, so a rebind only clears that flag. invalidateAll sets the flag
 * and schedules a pass, executeBindings clears it, and hasPendingBindings reports it; all of them
 * touch mDirtyFlags under the object's lock.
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

public class UserInfoFragmentBindingImpl extends UserInfoFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the bindings array. Each slot number must match the index the
     * private constructor reads, so the two change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Binding for the included line layout in slot 1; it stays null when that slot is empty.
     */
    @Nullable
    private final CompLineDarkBinding mboundView1;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 1 before any rebind is
     * scheduled.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.name_field, 5);
        sViewsWithIds.put(R.id.phone_field, 6);
        sViewsWithIds.put(R.id.ccp, 7);
        sViewsWithIds.put(R.id.phone_number_field, 8);
        sViewsWithIds.put(R.id.gender_field, 9);
        sViewsWithIds.put(R.id.birthdate_field, 10);
        sViewsWithIds.put(R.id.email_field, 11);
        sViewsWithIds.put(R.id.terms_layout, 12);
        sViewsWithIds.put(R.id.checkbox, 13);
        sViewsWithIds.put(R.id.terms_text, 14);
        sViewsWithIds.put(R.id.opt_in_layout, 15);
        sViewsWithIds.put(R.id.opt_in_check, 16);
        sViewsWithIds.put(R.id.opt_in_text, 17);
    }

    public UserInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, slots 0 to 17. Slot 0 is the root layout, slot 1 the included
        // line, and slots 2 to 17 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private UserInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observed-field count. Each cast index must match its id's slot in the
        // static block; for example, birthdate_field is slot 10, so bindings[10] becomes
        // birthdateField.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[7]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The included line layout is bound only when its view is present
        Object lineView = bindings[1];
        this.mboundView1 = lineView != null ? CompLineDarkBinding.bind((View) lineView) : null;
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's tag. setRootTag then records this binding on root so the view
        // can be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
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
            // Any nonzero value means a pass is still owed: 1 after invalidateAll, 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id is ignored, nothing is stored, and every call returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to write into views, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With an observed-field count of 0, no field change ever triggers a rebind.
        return false;
    }

}
