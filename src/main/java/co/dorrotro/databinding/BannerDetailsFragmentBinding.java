/*
 * Gives typed access to the banner_details_fragment layout: a CoordinatorLayout root holding an
 * AppBarLayout with a CollapsingToolbarLayout, a SimpleDraweeView, title, subtitle and description
 * texts, two tappable views and a ProductListView. Both inflate overloads inflate that layout and
 * delegate to bind. bind resolves nine child ids one by one and throws a NullPointerException
 * naming the first one that is absent. The root is cast once and stored both as the private root
 * and as the public scroller field, so the two always refer to the same CoordinatorLayout.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.dorrotro.R;
import co.dorrotro.ui.components.ProductListView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBindings;

public final class BannerDetailsFragmentBinding {
  /**
   * Same object as scroller; getRoot and scroller are two ways to reach one CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ProductListView products;

  /**
   * Never found by id: bind casts rootView and passes that reference, so this field is only a
   * second name for the root.
   */
  @NonNull
  public final CoordinatorLayout scroller;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Typed as TextView, not Button, so bind's cast succeeds for any TextView subclass at
   * view_store_button.
   */
  @NonNull
  public final TextView viewStoreButton;

  private BannerDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView description,
      @NonNull SimpleDraweeView image, @NonNull ProductListView products,
      @NonNull CoordinatorLayout scroller, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView viewStoreButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.description = description;
    this.image = image;
    this.products = products;
    this.scroller = scroller;
    this.subtitle = subtitle;
    this.title = title;
    this.viewStoreButton = viewStoreButton;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView runs by hand only when attachToParent is true, and that
   * call throws a NullPointerException if parent is null.
   */
  @NonNull
  public static BannerDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout. Children are checked in the order action_button,
   * appBarLayout, collapsing_toolbar_layout, description, image, products, subtitle, title,
   * view_store_button, and the first null ends the search. A child of the wrong type raises
   * ClassCastException instead.
   */
  @NonNull
  public static BannerDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.products;
      ProductListView products = (ProductListView) ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      // The cast sits between the products and subtitle lookups. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException here, even if subtitle, title or
      // view_store_button would also have been missing.
      CoordinatorLayout scroller = (CoordinatorLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_store_button;
      TextView viewStoreButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewStoreButton == null) {
        break missingId;
      }

      // scroller is passed twice, once as the constructor's rootView and once as the scroller
      // field, which is why getRoot and scroller return the same view.
      return new BannerDetailsFragmentBinding(scroller, actionButton,
          appBarLayout, collapsingToolbarLayout, description, image, products, scroller, subtitle,
          title, viewStoreButton);
    }
    // The message names the id whose lookup failed. If products is missing, for example, it ends
    // in id/products, and neither the root cast nor the subtitle, title or view_store_button
    // lookups have run yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
