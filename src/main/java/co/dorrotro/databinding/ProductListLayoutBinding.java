/*
 * Wraps the product_list_layout view tree, exposing a header RelativeLayout, a RecyclerView and
 * two TextViews as typed final fields. The inflate overloads create the tree and hand its root to
 * bind. bind can also be called directly on an existing tree, and it builds the instance only once
 * all four children are found.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class ProductListLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ProductListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutHeader, @NonNull RecyclerView recyclerView,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps root pointing at the layout
    // itself, which bind expects; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header, recycler view, subtitle, title. id is overwritten before each one, so
    // the error below names the first child that is absent even if later ones are missing too.
    missingId: {
      id = R.id.layout_header;
      RelativeLayout layoutHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ProductListLayoutBinding((RelativeLayout) rootView, layoutHeader, recyclerView,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
