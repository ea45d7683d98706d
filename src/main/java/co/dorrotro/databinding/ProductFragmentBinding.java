/*
 * Declares the view fields of the product screen's layout and the static entry points that inflate
 * or bind it. Forty views arrive through the constructor from a subclass that casts them out of a
 * slot array, while upperInfoView is the one field the constructor finds by id under the root. The
 * inflate overloads funnel into the four-argument one, which lets ViewDataBinding.inflateInternal
 * inflate R.layout.product_fragment and return the binding registered for it. The bind overloads
 * likewise go through ViewDataBinding.bind with the same layout id, with a null component when
 * none is given.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import co.dorrotro.ui.components.ProductListView;
import co.dorrotro.ui.components.SeeMoreTextView;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

/**
 * Fields and constructor parameters are ordered by id name in character-code order, which is why
 * addToOrderLayout comes before additivesButton (uppercase T sorts before lowercase i); the
 * subclass's slot numbers follow the same order.
 */
public abstract class ProductFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView add1;

  @NonNull
  public final RelativeLayout addButtonLayout;

  @NonNull
  public final RelativeLayout addButtonLayout1;

  @NonNull
  public final TextView addItem;

  @NonNull
  public final TextView addItem1;

  @NonNull
  public final LinearLayout addRemove;

  @NonNull
  public final LinearLayout addRemove1;

  @NonNull
  public final RelativeLayout addToOrderLayout;

  @NonNull
  public final TextView additivesButton;

  @NonNull
  public final LinearLayout customizationLayout;

  @NonNull
  public final RecyclerView customizations;

  @NonNull
  public final SeeMoreTextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final RelativeLayout images;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemCount1;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView outOfStockTextView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView promoTag;

  @NonNull
  public final ProductListView recommendedProducts;

  @NonNull
  public final ProductListView relatedProducts;

  @NonNull
  public final ProductListView relatedSubcategories;

  @NonNull
  public final ProductListView relatedSupplier;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final ImageView remove1;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final EditText specialInstructions;

  @NonNull
  public final TextView specialNote;

  @NonNull
  public final TextView strikedPrice;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView unitType;

  @NonNull
  public final TextView viewOrderTextView;

  @NonNull
  public final TextView viewStoreButton;

  /**
   * Typed as plain View rather than a specific widget, and not one of the constructor's
   * parameters: it is assigned by findViewById at the end of the constructor.
   */
  @NonNull
  public final View upperInfoView;

  /**
   * Each argument is stored as it comes. The caller must pass views in parameter order: two
   * neighbours of the same type, such as add and add1, would be swapped without any error, while a
   * wrong type fails at the caller's cast. _localFieldCount is the number of observable fields the
   * base class tracks.
   */
  public ProductFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView add, ImageView add1, RelativeLayout addButtonLayout, RelativeLayout addButtonLayout1, TextView addItem, TextView addItem1, LinearLayout addRemove, LinearLayout addRemove1, RelativeLayout addToOrderLayout, TextView additivesButton, LinearLayout customizationLayout, RecyclerView customizations, SeeMoreTextView description, TextView discount, ImageView favorite, ViewPager imagePager, RelativeLayout images, TabLayout indicator, TextView itemCount, TextView itemCount1, TextView label, TextView outOfStockTextView, TextView priceText, TextView promoTag, ProductListView recommendedProducts, ProductListView relatedProducts, ProductListView relatedSubcategories, ProductListView relatedSupplier, ImageView remove, ImageView remove1, NestedScrollView scroller, EditText specialInstructions, TextView specialNote, TextView strikedPrice, TextView tags, TextView title, TextView totalPrice, TextView unitType, TextView viewOrderTextView, TextView viewStoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.add1 = add1;
    this.addButtonLayout = addButtonLayout;
    this.addButtonLayout1 = addButtonLayout1;
    this.addItem = addItem;
    this.addItem1 = addItem1;
    this.addRemove = addRemove;
    this.addRemove1 = addRemove1;
    this.addToOrderLayout = addToOrderLayout;
    this.additivesButton = additivesButton;
    this.customizationLayout = customizationLayout;
    this.customizations = customizations;
    this.description = description;
    this.discount = discount;
    this.favorite = favorite;
    this.imagePager = imagePager;
    this.images = images;
    this.indicator = indicator;
    this.itemCount = itemCount;
    this.itemCount1 = itemCount1;
    this.label = label;
    this.outOfStockTextView = outOfStockTextView;
    this.priceText = priceText;
    this.promoTag = promoTag;
    this.recommendedProducts = recommendedProducts;
    this.relatedProducts = relatedProducts;
    this.relatedSubcategories = relatedSubcategories;
    this.relatedSupplier = relatedSupplier;
    this.remove = remove;
    this.remove1 = remove1;
    this.scroller = scroller;
    this.specialInstructions = specialInstructions;
    this.specialNote = specialNote;
    this.strikedPrice = strikedPrice;
    this.tags = tags;
    this.title = title;
    this.totalPrice = totalPrice;
    this.unitType = unitType;
    this.viewOrderTextView = viewOrderTextView;
    this.viewStoreButton = viewStoreButton;
    // findViewById returns null when no view under the root has this id.
    this.upperInfoView = _root.findViewById(co.dorrotro.R.id.upperInfoView);
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so the binding is built without a DataBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument only sets the return type; the object itself is whatever binding
    // the library registers for R.layout.product_fragment.
    return ViewDataBinding.<ProductFragmentBinding>inflateInternal(inflater, R.layout.product_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller adds the root view itself.
    return inflate(inflater, null, false, null);
  }

  public static ProductFragmentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ProductFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the library's bind with this layout id; the cast assumes the view was inflated
    // from product_fragment.
    return (ProductFragmentBinding)bind(component, view, R.layout.product_fragment);
  }
}
