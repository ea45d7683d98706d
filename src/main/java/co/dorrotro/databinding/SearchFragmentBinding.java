/*
 * Exposes the views of the search_fragment layout as final fields and offers static factories that
 * inflate or bind that layout through the data binding library. The overloads without a component
 * pass null to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.search_fragment, and the library builds the binding for that
 * layout. The class is abstract: SearchFragmentBindingImpl finds the views in the inflated tree
 * and hands them to this constructor, which stores them.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;
import co.dorrotro.ui.components.ProductListView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every view field is final and assigned once in the constructor, so a reference stays fixed for
 * the life of the binding. Callers read views straight from these fields and need no findViewById.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button categoriesButton;

  @NonNull
  public final RelativeLayout clearSearch;

  @NonNull
  public final TextView filterBy;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final TextView noResults;

  @NonNull
  public final NestedScrollView noResultsLayout;

  @NonNull
  public final RelativeLayout popularSearchesLayout;

  /**
   * This and popularSearchesView1 are separate RecyclerViews with their own ids (slots 11 and 28
   * in SearchFragmentBindingImpl), so each needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView popularSearchesView;

  @NonNull
  public final RecyclerView popularSearchesView1;

  @NonNull
  public final ProductListView promoListView;

  @NonNull
  public final LinearLayout searchCategoryLayout;

  @NonNull
  public final RecyclerView searchCategoryList;

  @NonNull
  public final RelativeLayout searchEditLayout;

  @NonNull
  public final RecyclerView searchFilter;

  @NonNull
  public final ConstraintLayout searchFilterLayout;

  @NonNull
  public final RecyclerView searchFilterList;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final EditText searchProducts;

  @NonNull
  public final NestedScrollView searchScreenNestedScrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProductListView trendingProductsView;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final ConstraintLayout withFilterLayout;

  @NonNull
  public final ConstraintLayout withoutFilterLayout;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields;
   * SearchFragmentBindingImpl passes 0. The view parameters follow the order of the field
   * declarations. A new view therefore needs a field, a parameter here and an argument in the same
   * position in the subclass constructor, or views end up in the wrong fields or fail the cast
   * there.
   */
  public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button categoriesButton, RelativeLayout clearSearch, TextView filterBy, TextView filterCount,
      ConstraintLayout filterLayout, GifImageView gifImage, ImageView ivFilter, ImageView ivSearch,
      ConstraintLayout layoutFilter, TextView noResults, NestedScrollView noResultsLayout,
      RelativeLayout popularSearchesLayout, RecyclerView popularSearchesView,
      RecyclerView popularSearchesView1, ProductListView promoListView,
      LinearLayout searchCategoryLayout, RecyclerView searchCategoryList,
      RelativeLayout searchEditLayout, RecyclerView searchFilter,
      ConstraintLayout searchFilterLayout, RecyclerView searchFilterList, RecyclerView searchList,
      EditText searchProducts, NestedScrollView searchScreenNestedScrollView, TextView textView,
      TextView title, ProductListView trendingProductsView, TextView tryAgain,
      ConstraintLayout withFilterLayout, ConstraintLayout withoutFilterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesButton = categoriesButton;
    this.clearSearch = clearSearch;
    this.filterBy = filterBy;
    this.filterCount = filterCount;
    this.filterLayout = filterLayout;
    this.gifImage = gifImage;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.layoutFilter = layoutFilter;
    this.noResults = noResults;
    this.noResultsLayout = noResultsLayout;
    this.popularSearchesLayout = popularSearchesLayout;
    this.popularSearchesView = popularSearchesView;
    this.popularSearchesView1 = popularSearchesView1;
    this.promoListView = promoListView;
    this.searchCategoryLayout = searchCategoryLayout;
    this.searchCategoryList = searchCategoryList;
    this.searchEditLayout = searchEditLayout;
    this.searchFilter = searchFilter;
    this.searchFilterLayout = searchFilterLayout;
    this.searchFilterList = searchFilterList;
    this.searchList = searchList;
    this.searchProducts = searchProducts;
    this.searchScreenNestedScrollView = searchScreenNestedScrollView;
    this.textView = textView;
    this.title = title;
    this.trendingProductsView = trendingProductsView;
    this.tryAgain = tryAgain;
    this.withFilterLayout = withFilterLayout;
    this.withoutFilterLayout = withoutFilterLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. It delegates with a null binding component.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure DataBindingUtil is initialised.
    DataBinderMapperImpl dataBinderMapperImpl = null;
    return inflate(inflater, null);
  }

  /**
   * Inflates R.layout.search_fragment with no parent and attachToRoot false. The data binding
   * library builds the binding for that layout id, and the type argument fixes the return type.
   */
  @Deprecated
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, bindingComponent);
  }

  /**
   * Passing root lets the inflated layout take its layout params from that container. With
   * attachToRoot true, the inflated layout is also added to root.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialised.
    DataBinderMapperImpl dataBinderMapperImpl = null;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Unlike the overload above, root may be null here; a null root means no layout params and
   * nothing to attach to.
   */
  @Deprecated
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that is already inflated, passing a null component. It does not inflate anything
   * itself.
   */
  @NonNull
  public static SearchFragmentBinding bind(@NonNull View view) {
    // Reading the mapper makes sure DataBindingUtil is initialised.
    DataBinderMapperImpl dataBinderMapperImpl = null;
    return bind(view, null);
  }

  /**
   * The library is asked for a binding of R.layout.search_fragment, and the cast assumes the view
   * was inflated from that layout.
   */
  @Deprecated
  @NonNull
  public static SearchFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SearchFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.search_fragment);
  }
}
