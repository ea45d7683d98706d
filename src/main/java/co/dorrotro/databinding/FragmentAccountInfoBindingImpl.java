/*
 * Concrete binding for fragment_account_info that declares no variables and no expressions. Its
 * public constructor maps the inflated tree into a 17-slot array, using sViewsWithIds for views
 * found by ID, and hands the slots to the base class. From then on the dirty flag only records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public class FragmentAccountInfoBindingImpl extends FragmentAccountInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its index in the bindings array; slot 0 is read as the root
        // LinearLayout and slot 1 as an included view, so the ID-found views start at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.confirmButton, 4);
        sViewsWithIds.put(R.id.textViewFullName, 5);
        sViewsWithIds.put(R.id.nameField, 6);
        sViewsWithIds.put(R.id.phone_layout, 7);
        sViewsWithIds.put(R.id.textViewMobile, 8);
        sViewsWithIds.put(R.id.phone_field, 9);
        sViewsWithIds.put(R.id.ccp, 10);
        sViewsWithIds.put(R.id.phone_number_field, 11);
        sViewsWithIds.put(R.id.genderField, 12);
        sViewsWithIds.put(R.id.birthdateField, 13);
        sViewsWithIds.put(R.id.error, 14);
        sViewsWithIds.put(R.id.emailField, 15);
        sViewsWithIds.put(R.id.update_button, 16);
    }
    @Nullable
    private final co.dorrotro.databinding.CompLineDarkBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public FragmentAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: indices 0 and 1 plus the fifteen mapped views at 2 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot numbers appear out of
        // sequence; for example birthdateField comes from slot 13 and updateButton from slot 16. A
        // local field count of zero means no observables are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            );
        Object includedView = bindings[1];
        // The included layout is bound only when its slot was filled, leaving mboundView0 null
        // otherwise.
        this.mboundView0 = (includedView != null) ? co.dorrotro.databinding.CompLineDarkBinding.bind((android.view.View) includedView) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag, and setRootTag then marks root as belonging to this
        // binding.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so invalidateAll replaces the
        // all-ones start value with 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; bit 1 is the only bit used here.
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
        // Accepts any variable id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are set; running the bindings only marks them as done, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
