/*
 * Declares typed fields for the views of the basket_fragment layout, on top of ViewDataBinding
 * rather than plain view binding. Every inflate and bind overload leads to
 * ViewDataBinding.inflateInternal or the inherited bind, each called with
 * R.layout.basket_fragment. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The class is abstract: a subclass such as
 * BasketFragmentBindingImpl resolves the views and passes them to the public constructor, which
 * stores them unchanged.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;
import co.dorrotro.ui.components.ProductListView;

/**
 * Abstract because ViewDataBinding's abstract members, such as executeBindings, are left to a
 * subclass. Each field is final and set once in the constructor.
 */
public abstract class BasketFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowRight;

  /**
   * basket and basketToBeUpdated use the app's ProductListView component, so the layout must
   * declare those ids with that class or the subclass cast fails.
   */
  @NonNull
  public final ProductListView basket;

  @NonNull
  public final RecyclerView basketProducts;

  @NonNull
  public final ProductListView basketToBeUpdated;

  @NonNull
  public final AppCompatImageView bellIconImv;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView bottomNote;

  @NonNull
  public final RelativeLayout bottomTextLayout;

  @NonNull
  public final TextView cardsInBasketBannerTv;

  @NonNull
  public final CardView headerView;

  @NonNull
  public final ImageView imageExpandCollapseRecharge;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final LinearLayout layoutBasketValue;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final LinearLayout recommendationsView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView suggestButton;

  @NonNull
  public final TextView textRecharge;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalItems;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final CardView upperInfoView;

  @NonNull
  public final TextView upperNote;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final AppCompatImageView view3;

  @NonNull
  public final AppCompatImageView view34;

  /**
   * _localFieldCount is handed straight to ViewDataBinding as the number of observable fields it
   * tracks, and BasketFragmentBindingImpl passes 0. The view arguments are stored without null
   * checks, so their non-null annotations depend on the caller.
   */
  public BasketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowRight, ProductListView basket, RecyclerView basketProducts,
      ProductListView basketToBeUpdated, AppCompatImageView bellIconImv,
      RelativeLayout bottomBar, TextView bottomNote, RelativeLayout bottomTextLayout,
      TextView cardsInBasketBannerTv, CardView headerView, ImageView imageExpandCollapseRecharge,
      TextView infoTv, LinearLayout layoutBasketValue, LinearLayout quantityLayout,
      LinearLayout recommendationsView, RelativeLayout rootLayout, NestedScrollView scrollView,
      TextView subTitle, TextView suggestButton, TextView textRecharge, TextView textView,
      TextView title, TextView totalItems, TextView totalPrice, TextView totalText,
      CardView upperInfoView, TextView upperNote, View view1, View view2,
      AppCompatImageView view3, AppCompatImageView view34) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRight = arrowRight;
    this.basket = basket;
    this.basketProducts = basketProducts;
    this.basketToBeUpdated = basketToBeUpdated;
    this.bellIconImv = bellIconImv;
    this.bottomBar = bottomBar;
    this.bottomNote = bottomNote;
    this.bottomTextLayout = bottomTextLayout;
    this.cardsInBasketBannerTv = cardsInBasketBannerTv;
    this.headerView = headerView;
    this.imageExpandCollapseRecharge = imageExpandCollapseRecharge;
    this.infoTv = infoTv;
    this.layoutBasketValue = layoutBasketValue;
    this.quantityLayout = quantityLayout;
    this.recommendationsView = recommendationsView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.suggestButton = suggestButton;
    this.textRecharge = textRecharge;
    this.textView = textView;
    this.title = title;
    this.totalItems = totalItems;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
    this.upperInfoView = upperInfoView;
    this.upperNote = upperNote;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view34 = view34;
  }

  @NonNull
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller choose the binding component. It inflates through
   * inflateInternal with the basket_fragment layout id, honouring root and attachToRoot.
   */
  @NonNull
  @Deprecated
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.basket_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless variant: root is null and attachToRoot is false, so the result is never added to
    // a view group here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.basket_fragment, null, false, component);
  }

  public static BasketFragmentBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere from the same layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasketFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(component, view, layoutId) returns the base ViewDataBinding type, so the
    // result is cast. The cast holds only if the binding created for basket_fragment is a
    // BasketFragmentBinding.
    return (BasketFragmentBinding)bind(component, view, R.layout.basket_fragment);
  }
}
