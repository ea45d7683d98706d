/*
 * Declares the data-binding holder for the providers_fragment layout. It keeps that layout's
 * RecyclerView and title TextView as final fields and offers static inflate and bind entry points.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with providers_fragment as the
 * layout. Both bind overloads end in ViewDataBinding.bind, so the data-binding library picks the
 * concrete binding object.
 */
package co.dorrotro.databinding;

import co.dorrotro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProvidersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Both views arrive already located by the subclass. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  public ProvidersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static ProvidersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = null;
    // A null component means no DataBindingComponent is handed to the inflated binding.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ProvidersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = null;
    // Goes through the two-argument overload, which inflates with no parent and with attachToRoot
    // false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ProvidersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProvidersFragmentBinding>inflateInternal(inflater, co.dorrotro.R.layout.providers_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProvidersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProvidersFragmentBinding>inflateInternal(inflater, co.dorrotro.R.layout.providers_fragment, null, false, component);
  }

  public static ProvidersFragmentBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = null;
    return bind(view, null);
  }

  @Deprecated
  public static ProvidersFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated; the cast assumes that view was
    // inflated from providers_fragment.
    return (ProvidersFragmentBinding)bind(component, view, co.dorrotro.R.layout.providers_fragment);
  }
}
