/*
 * Declares the data-binding view holder for the products_collection_fragment layout, keeping its
 * back button, ProductListView and two TextViews as final fields set by the constructor. The class
 * is abstract, and ProductsCollectionFragmentBindingImpl is the subclass that fills these fields.
 * Every inflate and bind route ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * called with this layout's id.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;
import co.dorrotro.ui.components.ProductListView;

public abstract class ProductsCollectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProductListView productListView;

  @NonNull
  public final TextView searchResultTv;

  @NonNull
  public final TextView title;

  /**
   * The three leading parameters go straight to ViewDataBinding. The view arguments must arrive in
   * this order, because the subclass passes slots 4, 3, 2 and 1 positionally.
   */
  public ProductsCollectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ProductListView productListView,
      TextView searchResultTv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.productListView = productListView;
    this.searchResultTv = searchResultTv;
    this.title = title;
  }

  @NonNull
  public static ProductsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper initialises DataBindingUtil.
    DataBinderMapperImpl mapper = null;
    // A null component makes this three-argument form delegate to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ProductsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.products_collection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProductsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = null;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ProductsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attach is false, so the returned binding's root view is left without a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.products_collection_fragment, null, false, component);
  }

  public static ProductsCollectionFragmentBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = null;
    return bind(view, null);
  }

  @Deprecated
  public static ProductsCollectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from products_collection_fragment; the layout id
    // passed here tells ViewDataBinding which binding to build.
    return (ProductsCollectionFragmentBinding)ViewDataBinding.bind(component, view, R.layout.products_collection_fragment);
  }
}
