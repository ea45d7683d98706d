/*
 * Abstract data-binding holder for fragment_favorite_stores, exposing the favourite-store
 * RecyclerView and the title bar's layout and text, with no bindable variables. The constructor
 * only stores the views passed in by a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal for this layout, and bind goes through ViewDataBinding.bind; the
 * overloads without a component pass DataBindingUtil's default.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;

public abstract class FragmentFavoriteStoresBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewFavoriteStore;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The view arguments must come in this order; FragmentFavoriteStoresBindingImpl passes its slots
   * 3, 1 and 2 into them.
   */
  public FragmentFavoriteStoresBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewFavoriteStore, RelativeLayout titleLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewFavoriteStore = recyclerViewFavoriteStore;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentFavoriteStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoriteStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteStoresBinding>inflateInternal(inflater, R.layout.fragment_favorite_stores, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteStoresBinding>inflateInternal(inflater, R.layout.fragment_favorite_stores, null, false, component);
  }

  public static FragmentFavoriteStoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteStoresBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFavoriteStoresBinding)bind(component, view, R.layout.fragment_favorite_stores);
  }
}
