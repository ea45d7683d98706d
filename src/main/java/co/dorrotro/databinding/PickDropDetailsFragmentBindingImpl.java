/*
 * Maps thirteen view ids of the pick-drop details layout to slots 1 to 13 of an array that
 * mapBindings fills from the root, with the root itself in slot 0, and hands the slots to the
 * superclass constructor cast to their widget types. The layout binds no variables or expressions,
 * so the dirty flag only records whether a rebind was requested: invalidateAll sets it and
 * executeBindings clears it.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.dorrotro.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.databinding.DataBindingComponent;

public class PickDropDetailsFragmentBindingImpl extends PickDropDetailsFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; each slot number must match the index the private
     * constructor casts, e.g. R.id.notes goes to slot 12, which is cast to EditText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.addImage, 1);
        sViewsWithIds.put(R.id.addVoice, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
        sViewsWithIds.put(R.id.checkoutNotesTitle, 4);
        sViewsWithIds.put(R.id.concent, 5);
        sViewsWithIds.put(R.id.confirmButton, 6);
        sViewsWithIds.put(R.id.consentText, 7);
        sViewsWithIds.put(R.id.imageViewDetailsImage, 8);
        sViewsWithIds.put(R.id.imageViewVoiceNote, 9);
        sViewsWithIds.put(R.id.layoutImage, 10);
        sViewsWithIds.put(R.id.layoutVoiceNote, 11);
        sViewsWithIds.put(R.id.notes, 12);
        sViewsWithIds.put(R.id.notesLayout, 13);
    }

    public PickDropDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count: the root in slot 0 plus the 13 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PickDropDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (CheckBox) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[5], (Button) bindings[6], (TextView) bindings[7], (SimpleDraweeView) bindings[8], (SimpleDraweeView) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (EditText) bindings[12], (RelativeLayout) bindings[13]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind request, so hasPendingBindings reports true until executeBindings
        // runs.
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
            // True from the initial -1, and again after each invalidateAll, until the next
            // executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because there are no bound expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }
}
