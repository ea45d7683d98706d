/*
 * Abstract data binding type for R.layout.page_fragment that exposes its RecyclerView and title
 * TextView as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout ID, and the data
 * binding mapper supplies the concrete subclass. The overloads without a component argument pass
 * null for it.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;

public abstract class PageFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView title;

    public PageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView title) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public static PageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static PageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The mapper's result is cast to this type. A binding of any other type for this layout ID
        // would throw ClassCastException here.
        return (PageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_fragment, root, attachToRoot, component);
    }

    public static PageFragmentBinding inflate(LayoutInflater inflater) {
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static PageFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Same as the four-argument form with no parent and attachToRoot false.
        return (PageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_fragment, (ViewGroup) null, false, component);
    }

    public static PageFragmentBinding bind(View view) {
        Object mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PageFragmentBinding bind(View view, Object component) {
        // Attaches a binding to an existing view tree under the page_fragment layout ID instead of
        // inflating a new one.
        return (PageFragmentBinding) ViewDataBinding.bind(component, view, R.layout.page_fragment);
    }
}
