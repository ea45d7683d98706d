/*
 * Holds the header text view and the WebView of the activity_add_card_bob layout, and creates them
 * by inflating or binding that layout through data binding. The factories without a component
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those
 * overloads call into ViewDataBinding and cast the result to this type.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public abstract class ActivityAddCardBobBinding extends ViewDataBinding {
    public final AppCompatTextView tvCreditCardHeader;
    public final WebView webView;

    /**
     * Both views are stored unchanged; the concrete subclass passes 0 as _localFieldCount.
     */
    public ActivityAddCardBobBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvCreditCardHeader2, WebView webView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCreditCardHeader = tvCreditCardHeader2;
        this.webView = webView2;
    }

    public static ActivityAddCardBobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddCardBobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the library builds the binding that matches
        // R.layout.activity_add_card_bob.
        return (ActivityAddCardBobBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_card_bob, root, attachToRoot, component);
    }

    public static ActivityAddCardBobBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddCardBobBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, so the caller places getRoot() itself.
        return (ActivityAddCardBobBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_card_bob, null, false, component);
    }

    public static ActivityAddCardBobBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddCardBobBinding bind(View view, Object component) {
        // The view must be the top-level view of an activity_add_card_bob layout.
        return (ActivityAddCardBobBinding) ViewDataBinding.bind(component, view, R.layout.activity_add_card_bob);
    }
}
