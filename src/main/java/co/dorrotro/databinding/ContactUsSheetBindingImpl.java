/*
 * Binding for the contact sheet layout. The static table maps eight view ids to slots 1 to 8 of
 * the array that mapBindings fills, slot 0 holds the root LinearLayout, and the private
 * constructor casts each slot to the field type the parent expects. Dirty state lives in
 * mDirtyFlags: invalidateAll sets it to 1 and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. The callback and model setters only store
 * their values.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.dorrotro.R;
import co.dorrotro.libs.alertdialog.ContactUsSheet;
import co.dorrotro.ui.model.ServicesModel;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ContactUsSheetBindingImpl extends ContactUsSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as pending from construction until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        // These slot numbers must match the indexes cast in the private constructor: R.id.chat in
        // slot 3 becomes the third view argument.
        sViewsWithIds.put(R.id.call, 1);
        sViewsWithIds.put(R.id.callImage, 2);
        sViewsWithIds.put(R.id.chat, 3);
        sViewsWithIds.put(R.id.chatImage, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.emailImage, 6);
        sViewsWithIds.put(R.id.whatsApp, 7);
        sViewsWithIds.put(R.id.whatsAppImage, 8);
    }

    public ContactUsSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: the root in slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ContactUsSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[3], (ImageView) bindings[4], (RelativeLayout) bindings[5], (ImageView) bindings[6], (RelativeLayout) bindings[7], (ImageView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this same lock in every method that touches it.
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
        // Reports every id as accepted; values arrive only through the typed setters.
        return true;
    }

    @Override
    public void setCallback(ContactUsSheet value) {
        // Stores the sheet without changing mDirtyFlags or asking for a rebind.
        this.mCallback = value;
    }

    @Override
    public void setModel(ServicesModel value) {
        this.mModel = value;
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
