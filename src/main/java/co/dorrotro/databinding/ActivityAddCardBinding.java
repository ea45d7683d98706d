/*
 * Holds typed references to the add-card screen's button, three text fields and title, and creates
 * them by inflating or binding the activity_add_card layout through Android data binding. Every
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads
 * that take no binding component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that do. The concrete subclass fills the final view fields once, in its constructor.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public abstract class ActivityAddCardBinding extends ViewDataBinding {
    public final Button addCreditCard;
    public final EditText creditCardField;
    public final EditText cvv;
    public final EditText expiryField;
    public final TextView title;

    /**
     * Stores each view argument unchanged in its public final field; _localFieldCount tells the
     * base class how many observable local fields it tracks.
     */
    public ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addCreditCard2, EditText creditCardField2, EditText cvv2, EditText expiryField2, TextView title2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCreditCard = addCreditCard2;
        this.creditCardField = creditCardField2;
        this.cvv = cvv2;
        this.expiryField = expiryField2;
        this.title = title2;
    }

    public static ActivityAddCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityAddCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_card, root, attachToRoot, component);
    }

    public static ActivityAddCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddCardBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and a false attach flag leave the inflated view detached, so the caller
        // must add getRoot() to a hierarchy.
        return (ActivityAddCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_card, null, false, component);
    }

    public static ActivityAddCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddCardBinding bind(View view, Object component) {
        // Expects the top-level view of an inflated activity_add_card layout, and casts whatever
        // binding the library returns for it.
        return (ActivityAddCardBinding) ViewDataBinding.bind(component, view, R.layout.activity_add_card);
    }
}
