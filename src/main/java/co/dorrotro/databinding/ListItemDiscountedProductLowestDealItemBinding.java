/*
 * Wraps the list_item_discounted_product_lowest_deal_item layout and holds typed references to its
 * price text, product image and product label views. A caller either uses an inflate overload,
 * which inflates the layout and hands the root to bind, or calls bind on a view inflated
 * elsewhere. bind resolves each child by ID once, so the public fields can be read afterwards
 * without searching the tree again. getRoot returns the ConstraintLayout that bind cast from the
 * given root.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class ListItemDiscountedProductLowestDealItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final SimpleDraweeView productImage;

  @NonNull
  public final TextView productLabel;

  private ListItemDiscountedProductLowestDealItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceTv, @NonNull SimpleDraweeView productImage,
      @NonNull TextView productLabel) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.productImage = productImage;
    this.productLabel = productLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not generated
   * from any container.
   */
  @NonNull
  public static ListItemDiscountedProductLowestDealItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching even when attachToParent is true, and then adds the root by hand.
   * parent is still passed so the inflater can build layout params from it. attachToParent true
   * needs a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ListItemDiscountedProductLowestDealItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_discounted_product_lowest_deal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up priceTv, then productImage, then productLabel. If priceTv and productLabel are both
   * missing, id still holds priceTv's ID when the block is left, so the message names priceTv. The
   * root is cast to ConstraintLayout only after all three children are found.
   */
  @NonNull
  public static ListItemDiscountedProductLowestDealItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      id = R.id.priceTv;
      TextView priceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productImage;
      SimpleDraweeView productImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productLabel;
      TextView productLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productLabel == null) {
        break missingId;
      }

      return new ListItemDiscountedProductLowestDealItemBinding((ConstraintLayout) rootView,
          priceTv, productImage, productLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
