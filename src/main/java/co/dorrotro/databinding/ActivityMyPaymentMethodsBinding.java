/*
 * Declares the data-binding type for the my-payment-methods activity layout and exposes four
 * views: the add-card button, the payment methods RecyclerView, the root and the title. Every
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the activity_my_payment_methods layout id, and the result is cast to this type. The
 * overloads without a component pass null, and those that take one are deprecated. The fields are
 * final and are assigned once in the constructor.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;

public abstract class ActivityMyPaymentMethodsBinding extends ViewDataBinding {

    @NonNull
    public final Button addCreditCard;
    @NonNull
    public final RecyclerView paymentMethodsList;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount is forwarded to the superclass, which sizes its observed-field tracking by
     * it; the subclass here passes 0.
     */
    public ActivityMyPaymentMethodsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button addCreditCard, RecyclerView paymentMethodsList,
            RelativeLayout root, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCreditCard = addCreditCard;
        this.paymentMethodsList = paymentMethodsList;
        this.root = root;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null component with no parent, so the layout is inflated without
        // being attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The component is left null and the call is passed on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root when attachToRoot is true and returns the
        // binding, which is cast to this type.
        return ViewDataBinding.<ActivityMyPaymentMethodsBinding>inflateInternal(inflater, R.layout.activity_my_payment_methods, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMyPaymentMethodsBinding>inflateInternal(inflater, R.layout.activity_my_payment_methods, null, false, component);
    }

    @NonNull
    public static ActivityMyPaymentMethodsBinding bind(@NonNull View view) {
        // This binds an existing view with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityMyPaymentMethodsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The general binding returned for the layout id is narrowed to this type by the cast.
        return (ActivityMyPaymentMethodsBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_payment_methods);
    }
}
