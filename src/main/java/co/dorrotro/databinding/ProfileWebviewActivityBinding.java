/*
 * Exposes a typed handle to the one WebView in the profile_webview_activity layout, on top of the
 * data-binding base class. The three public factory methods pass a null component to the
 * deprecated overloads. Those overloads either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an existing view through the inherited bind(component,
 * view, layoutId). A concrete subclass supplies the actual views.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public abstract class ProfileWebviewActivityBinding extends ViewDataBinding {

    /**
     * The WebView found in the bound layout; it is final, so it stays fixed for the lifetime of
     * the binding.
     */
    @NonNull
    public final WebView webView;

    /**
     * Receives views already located by a subclass and forwards the component, the root and the
     * count of observed fields to ViewDataBinding.
     */
    public ProfileWebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static ProfileWebviewActivityBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialised first
        DataBinderMapperImpl mapper = null;
        // Passes a null component, so no per-call binding component is supplied.
        return bind(view, null);
    }

    @NonNull
    public static ProfileWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialised first
        DataBinderMapperImpl mapper = null;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ProfileWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialised first
        DataBinderMapperImpl mapper = null;
        return inflate(inflater, null);
    }

    @Deprecated
    public static ProfileWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.profile_webview_activity and forwards attachToRoot unchanged, so the
        // library inflation performs any attach.
        return ViewDataBinding.<ProfileWebviewActivityBinding>inflateInternal(inflater, R.layout.profile_webview_activity, root, attachToRoot, component);
    }

    @Deprecated
    public static ProfileWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ProfileWebviewActivityBinding>inflateInternal(inflater, R.layout.profile_webview_activity, null, false, component);
    }

    @Deprecated
    public static ProfileWebviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from profile_webview_activity.
        return (ProfileWebviewActivityBinding)bind(component, view, R.layout.profile_webview_activity);
    }
}
