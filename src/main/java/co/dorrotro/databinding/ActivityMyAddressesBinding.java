/*
 * Declares the data-binding type for the my-addresses activity layout and exposes four of its
 * views as final fields. All inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the activity_my_addresses layout id, and the result is cast to this
 * type. The overloads without a component pass null, and the ones that take a component are marked
 * deprecated. The views are set once by the constructor, and subclasses choose the local field
 * count.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public abstract class ActivityMyAddressesBinding extends ViewDataBinding {

    @NonNull
    public final Button addNewAddress;
    @NonNull
    public final ListView addressesListView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleLayout;

    /**
     * _localFieldCount tells the superclass how many observed fields to track; the subclass in
     * this package passes 0.
     */
    public ActivityMyAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button addNewAddress, ListView addressesListView, ConstraintLayout root,
            TextView titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewAddress = addNewAddress;
        this.addressesListView = addressesListView;
        this.root = root;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static ActivityMyAddressesBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null component and no parent, so the layout is inflated detached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The component is left null and the call is passed on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id into root when attachToRoot is true and returns
        // the binding for it, cast to this type.
        return ViewDataBinding.<ActivityMyAddressesBinding>inflateInternal(inflater, R.layout.activity_my_addresses, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMyAddressesBinding>inflateInternal(inflater, R.layout.activity_my_addresses, null, false, component);
    }

    @NonNull
    public static ActivityMyAddressesBinding bind(@NonNull View view) {
        // This binds an already inflated view using a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityMyAddressesBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns a general binding for the layout id, and the cast narrows
        // it to this type.
        return (ActivityMyAddressesBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_addresses);
    }
}
