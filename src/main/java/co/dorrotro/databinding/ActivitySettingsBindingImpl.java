/*
 * Concrete binding for the settings layout with no variables and no expressions: it finds the
 * views once, hands them to the abstract parent, and keeps a dirty flag whose only visible effect
 * is hasPendingBindings. The static table maps view ids to slots in the array that mapBindings
 * fills; the private constructor reads fixed slots, casts them and passes them on, and wraps slots
 * 2 through 8 in CompLineBinding objects. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it without touching any view. The flag field starts with all bits set,
 * then the constructor's invalidateAll replaces that with 1.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings receives null for that table.
        sIncludes = null;
        // Keys are view ids and values are array slots. Slots 0 through 8 have no entry here, and
        // slots 9 and 31 are keyed by literal numbers instead of R.id constants.
        sViewsWithIds = new SparseIntArray();
        // Whatever view carries this literal id lands in slot 9, which the constructor passes to
        // the parent as titleSettings.
        sViewsWithIds.put(2131429094, 9);
        sViewsWithIds.put(R.id.payments_layout, 10);
        sViewsWithIds.put(R.id.personal_info, 11);
        sViewsWithIds.put(R.id.personal_image, 12);
        sViewsWithIds.put(R.id.language, 13);
        sViewsWithIds.put(R.id.faq_cell, 14);
        sViewsWithIds.put(R.id.privacy_cell, 15);
        sViewsWithIds.put(R.id.terms_cell, 16);
        sViewsWithIds.put(R.id.billing_view, 17);
        sViewsWithIds.put(R.id.billing_image, 18);
        sViewsWithIds.put(R.id.operation_view, 19);
        sViewsWithIds.put(R.id.flag_image_view, 20);
        sViewsWithIds.put(R.id.tv1, 21);
        sViewsWithIds.put(R.id.operation_textView, 22);
        sViewsWithIds.put(R.id.personal_info_layout, 23);
        sViewsWithIds.put(R.id.nameField, 24);
        sViewsWithIds.put(R.id.phoneNumberField, 25);
        sViewsWithIds.put(R.id.genderField, 26);
        sViewsWithIds.put(R.id.birthdateField, 27);
        sViewsWithIds.put(R.id.emailField, 28);
        sViewsWithIds.put(R.id.deactivate, 29);
        sViewsWithIds.put(R.id.deleteAccount, 30);
        // Whatever view carries this literal id lands in slot 31, which reaches the parent as
        // version.
        sViewsWithIds.put(2131429166, 31);
        sViewsWithIds.put(R.id.url_local_layout, 32);
        sViewsWithIds.put(R.id.url_edit_box, 33);
        sViewsWithIds.put(R.id.update_local_url_btn, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each of these seven fields comes from one slot, 2 through 8, and stays null when that slot
     * holds no view.
     */
    @Nullable
    private final co.dorrotro.databinding.CompLineBinding mboundView11;
    @Nullable
    private final co.dorrotro.databinding.CompLineBinding mboundView12;
    @Nullable
    private final co.dorrotro.databinding.CompLineBinding mboundView13;
    @Nullable
    private final co.dorrotro.databinding.CompLineBinding mboundView14;
    @Nullable
    private final co.dorrotro.databinding.CompLineBinding mboundView15;
    @Nullable
    private final co.dorrotro.databinding.CompLineBinding mboundView16;
    @Nullable
    private final co.dorrotro.databinding.CompLineBinding mboundView17;

    /**
     * mapBindings walks root and fills an array of 35 slots, indices 0 through 34, which the
     * private constructor then reads.
     */
    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Every index read here must be below 35, the size passed above. Adding a view means raising
     * that size, adding a table entry, and adding a parameter in the matching position.
     */
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing observable is bound. Slot 0 is the root
        // RelativeLayout and reaches the parent as root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.EditText) bindings[28]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.EditText) bindings[25]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[31]
            );
        // Slot 1 is a LinearLayout that the parent does not expose; it is kept only here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that marked this view for mapBindings, now that it has been found.
        this.mboundView1.setTag(null);
        Object temp_mboundView11 = bindings[2];
        // A null slot leaves the field null instead of calling bind, matching the @Nullable
        // annotation; the six lines below follow the same pattern for slots 3 through 8.
        this.mboundView11 = (temp_mboundView11 != null) ? co.dorrotro.databinding.CompLineBinding.bind((android.view.View)temp_mboundView11) : null;
        Object temp_mboundView12 = bindings[3];
        this.mboundView12 = (temp_mboundView12 != null) ? co.dorrotro.databinding.CompLineBinding.bind((android.view.View)temp_mboundView12) : null;
        Object temp_mboundView13 = bindings[4];
        this.mboundView13 = (temp_mboundView13 != null) ? co.dorrotro.databinding.CompLineBinding.bind((android.view.View)temp_mboundView13) : null;
        Object temp_mboundView14 = bindings[5];
        this.mboundView14 = (temp_mboundView14 != null) ? co.dorrotro.databinding.CompLineBinding.bind((android.view.View)temp_mboundView14) : null;
        Object temp_mboundView15 = bindings[6];
        this.mboundView15 = (temp_mboundView15 != null) ? co.dorrotro.databinding.CompLineBinding.bind((android.view.View)temp_mboundView15) : null;
        Object temp_mboundView16 = bindings[7];
        this.mboundView16 = (temp_mboundView16 != null) ? co.dorrotro.databinding.CompLineBinding.bind((android.view.View)temp_mboundView16) : null;
        Object temp_mboundView17 = bindings[8];
        this.mboundView17 = (temp_mboundView17 != null) ? co.dorrotro.databinding.CompLineBinding.bind((android.view.View)temp_mboundView17) : null;
        // Clears the mapping tag on the root as well.
        this.root.setTag(null);
        // Records this binding on the root, so a later lookup from that view returns this same
        // object.
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Both this write and the clear in executeBindings lock this, because the scheduled pass
        // can run after the call that requested it.
        synchronized(this) {
                // Only bit 0 is used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Zero means executeBindings has run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so both arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole pass; views keep
            // their current state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
