/*
 * Binding for the wallet fragment layout, with eleven ids in slots 1 to 11 and the root
 * LinearLayout in slot 0 of a twelve-slot array. setModel differs from the other setters: it marks
 * the binding dirty and asks for a rebind. executeBindings then writes the wallet total into
 * valueTotal, formatted by Utilities.formatPrice from the model's amount, currency and decimals
 * flag. setCallback and setContext only store their values.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.dorrotro.R;
import co.dorrotro.fragments.WalletFragment;
import co.dorrotro.ui.model.ServicesModel;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentWalletBindingImpl extends FragmentWalletBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 makes the first executeBindings run as dirty, which fills valueTotal if a model is
     * already set.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        // Slots must match the casts in the private constructor: header in slot 2 becomes the
        // first TextView argument.
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.labelCurrency, 3);
        sViewsWithIds.put(R.id.labelTotal, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.promoImage, 6);
        sViewsWithIds.put(R.id.promoLayout, 7);
        sViewsWithIds.put(R.id.shareAppImage, 8);
        sViewsWithIds.put(R.id.shareAppLayout, 9);
        sViewsWithIds.put(R.id.symbolCurrency, 10);
        sViewsWithIds.put(R.id.valueTotal, 11);
    }

    public FragmentWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 covers the root in slot 0 plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (RelativeLayout) bindings[7], (ImageView) bindings[8], (RelativeLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public void setModel(ServicesModel value) {
        this.mModel = value;
        synchronized (this) {
            // OR-ing in bit 1 keeps any other pending bits while recording the model change.
            this.mDirtyFlags |= 1;
        }
        // Schedules executeBindings, which reads mModel, so a new model appears in valueTotal once
        // the rebind runs.
        requestRebind();
    }

    @Override
    public void setCallback(WalletFragment value) {
        this.mCallback = value;
    }

    @Override
    public void setContext(Context value) {
        // The stored context is not used by executeBindings, which formats with the root view's
        // context.
        this.mContext = value;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the view is written, so a setModel that comes in during
            // the write marks the binding dirty again.
            this.mDirtyFlags = 0;
        }
        // With no model, valueTotal keeps its current text, so after setModel(null) the previous
        // total stays on screen.
        if (mModel != null) valueTotal.setText(co.dorrotro.utils.Utilities.formatPrice(getRoot().getContext(), mModel.amountInWallet, mModel.tenantCurrency, mModel.tenantCurrencyHideDecimals));
    }
}
