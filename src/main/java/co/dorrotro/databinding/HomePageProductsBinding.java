/*
 * Binds home_page_products, a FrameLayout whose only bound child is a ProductListView, so callers
 * get the list as a typed field. inflate builds the tree and bind looks up product_list_view,
 * returning the binding or throwing with that id when it is absent.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dorrotro.R;
import co.dorrotro.ui.components.ProductListView;

import androidx.viewbinding.ViewBindings;

public final class HomePageProductsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProductListView productListView;

  private HomePageProductsBinding(@NonNull FrameLayout rootView,
      @NonNull ProductListView productListView) {
    this.rootView = rootView;
    this.productListView = productListView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only sets the root's layout params; the addView below attaches
    // it when asked, and then parent has to be non-null.
    View root = inflater.inflate(R.layout.home_page_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.product_list_view;
      ProductListView productListView = (ProductListView) ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      // Unlike the sibling bindings, this root is cast to FrameLayout; any other root class throws
      // ClassCastException.
      return new HomePageProductsBinding((FrameLayout) rootView, productListView);
    }
    // With one lookup, id can only be R.id.product_list_view here, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
