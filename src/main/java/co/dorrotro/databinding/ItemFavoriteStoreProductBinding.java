/*
 * Binds the item_favorite_store_product layout, exposing twelve child views under a RelativeLayout
 * root. They are the image and watermark, four TextViews, the plus and minus Button hit areas with
 * their matching ImageViews, and the addRemove and oosLayer containers. Both inflate overloads end
 * in bind, which resolves the twelve views in a fixed order and returns a binding only when all
 * are present. Otherwise it throws and names the first missing id.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class ItemFavoriteStoreProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addRemove;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView itemCounterText;

  @NonNull
  public final TextView label;

  /**
   * minusHitArea and minusImage are separate views with separate ids, and a layout must provide
   * both for bind to succeed; the same holds for the plus pair.
   */
  @NonNull
  public final Button minusHitArea;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final RelativeLayout oosLayer;

  @NonNull
  public final Button plusHitArea;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final TextView quickAddLabel;

  @NonNull
  public final TextView quickAddText;

  @NonNull
  public final SimpleDraweeView watermark;

  /**
   * Parameters follow the same order as the lookups in bind, which is alphabetical by resource id.
   * A new view has to be placed in matching positions in the fields, this signature, the lookups
   * and the call that builds the binding.
   */
  private ItemFavoriteStoreProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addRemove, @NonNull SimpleDraweeView image,
      @NonNull TextView itemCounterText, @NonNull TextView label, @NonNull Button minusHitArea,
      @NonNull ImageView minusImage, @NonNull RelativeLayout oosLayer, @NonNull Button plusHitArea,
      @NonNull ImageView plusImage, @NonNull TextView quickAddLabel, @NonNull TextView quickAddText,
      @NonNull SimpleDraweeView watermark) {
    this.rootView = rootView;
    this.addRemove = addRemove;
    this.image = image;
    this.itemCounterText = itemCounterText;
    this.label = label;
    this.minusHitArea = minusHitArea;
    this.minusImage = minusImage;
    this.oosLayer = oosLayer;
    this.plusHitArea = plusHitArea;
    this.plusImage = plusImage;
    this.quickAddLabel = quickAddLabel;
    this.quickAddText = quickAddText;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens in the next step, which
    // calls addView on parent and therefore needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_favorite_store_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteStoreProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break id identifies the view that was
    // not found. For instance, if only quickAddText is missing, the first ten lookups succeed, the
    // eleventh breaks out and watermark is never searched.
    missingId: {
      id = R.id.addRemove;
      LinearLayout addRemove = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addRemove == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemCounterText;
      TextView itemCounterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCounterText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.minus_hit_area;
      Button minusHitArea = (Button) ViewBindings.findChildViewById(rootView, id);
      if (minusHitArea == null) {
        break missingId;
      }

      id = R.id.minus_image;
      ImageView minusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.oosLayer;
      RelativeLayout oosLayer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (oosLayer == null) {
        break missingId;
      }

      id = R.id.plus_hit_area;
      Button plusHitArea = (Button) ViewBindings.findChildViewById(rootView, id);
      if (plusHitArea == null) {
        break missingId;
      }

      id = R.id.plus_image;
      ImageView plusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.quickAddLabel;
      TextView quickAddLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickAddLabel == null) {
        break missingId;
      }

      id = R.id.quickAddText;
      TextView quickAddText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickAddText == null) {
        break missingId;
      }

      id = R.id.watermark;
      SimpleDraweeView watermark = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      return new ItemFavoriteStoreProductBinding((RelativeLayout) rootView, addRemove, image,
          itemCounterText, label, minusHitArea, minusImage, oosLayer, plusHitArea, plusImage,
          quickAddLabel, quickAddText, watermark);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
