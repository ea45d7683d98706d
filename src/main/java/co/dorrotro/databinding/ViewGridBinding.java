/*
 * Typed access to the single RecyclerView of the view_grid layout, made by inflating that layout
 * or by binding a view already inflated from it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_grid, and each bind overload ends in
 * ViewDataBinding.bind. Forms without a component use DataBindingUtil.getDefaultComponent().
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;

/**
 * Abstract, so the factories return the concrete subclass registered for this layout id.
 */
public abstract class ViewGridBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerGridView;

    /**
     * _localFieldCount is forwarded to the base class; the RecyclerView is stored once and never
     * replaced.
     */
    public ViewGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerGridView = recyclerGridView;
    }

    @NonNull
    public static ViewGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root still lends layout parameters to the inflated view when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewGridBinding>inflateInternal(inflater, R.layout.view_grid, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with no parent and no attachment.
        return ViewDataBinding.<ViewGridBinding>inflateInternal(inflater, R.layout.view_grid, null, false, component);
    }

    public static ViewGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGridBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, hence the cast to this type.
        return (ViewGridBinding)bind(component, view, R.layout.view_grid);
    }
}
