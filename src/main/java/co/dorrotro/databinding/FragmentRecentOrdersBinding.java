/*
 * Holds the two views of the recent-orders layout, a RecyclerView and a title TextView, and has no
 * bindable variables. inflate creates the views from R.layout.fragment_recent_orders, bind wraps
 * an existing view, and the concrete subclass maps the views into slots.
 */
package co.dorrotro.databinding;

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

import co.dorrotro.R;

public abstract class FragmentRecentOrdersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewOrders;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the RecyclerView first and the title second; this is the reverse of their slot order,
   * where the title is slot 1 and the list is slot 2.
   */
  public FragmentRecentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewOrders, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewOrders = recyclerViewOrders;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = null;
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the views are added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentRecentOrdersBinding>inflateInternal(inflater, R.layout.fragment_recent_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = null;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned views are not attached anywhere.
    return ViewDataBinding.<FragmentRecentOrdersBinding>inflateInternal(inflater, R.layout.fragment_recent_orders, null, false, component);
  }

  public static FragmentRecentOrdersBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = null;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRecentOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names the layout the view is expected to come from, and the result is cast to
    // this type.
    return (FragmentRecentOrdersBinding)bind(component, view, R.layout.fragment_recent_orders);
  }
}
