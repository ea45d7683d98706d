/*
 * Binds the views of the deal_discount_product_item layout to typed, final fields so callers reach
 * each child without lookups of their own. Either inflate overload inflates the layout without
 * letting the inflater attach it, then passes the root to bind. bind finds all 19 child views by
 * id, checks each for null, casts each to its declared type and hands the set to the private
 * constructor. getRoot returns that same RelativeLayout root, and a missing child makes bind throw
 * a NullPointerException naming the first missing id in lookup order.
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

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, and every view field is final,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class DealDiscountProductItemBinding {
  @NonNull
  public final RelativeLayout addRemove;

  @NonNull
  public final LinearLayout addRemoveButton;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final RelativeLayout imageBg;

  @NonNull
  public final TextView itemCounterText;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button minusHitArea;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final RelativeLayout oosLayer;

  @NonNull
  public final TextView oosText;

  @NonNull
  public final Button plusHitArea;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final RelativeLayout priceGroup;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quickAddLabel;

  @NonNull
  public final RelativeLayout quickAddText;

  @NonNull
  public final TextView unitType;

  @NonNull
  public final SimpleDraweeView watermark;

  /**
   * Stores the root and each child exactly as bind found them, with no lookups or checks of its
   * own; it is reached only after bind has confirmed that every view is present.
   */
  private DealDiscountProductItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addRemove, @NonNull LinearLayout addRemoveButton,
      @NonNull TextView discountText, @NonNull SimpleDraweeView image,
      @NonNull RelativeLayout imageBg, @NonNull TextView itemCounterText, @NonNull TextView label,
      @NonNull Button minusHitArea, @NonNull ImageView minusImage,
      @NonNull RelativeLayout oosLayer, @NonNull TextView oosText, @NonNull Button plusHitArea,
      @NonNull ImageView plusImage, @NonNull RelativeLayout priceGroup, @NonNull TextView priceText,
      @NonNull TextView quickAddLabel, @NonNull RelativeLayout quickAddText,
      @NonNull TextView unitType, @NonNull SimpleDraweeView watermark) {
    this.rootView = rootView;
    this.addRemove = addRemove;
    this.addRemoveButton = addRemoveButton;
    this.discountText = discountText;
    this.image = image;
    this.imageBg = imageBg;
    this.itemCounterText = itemCounterText;
    this.label = label;
    this.minusHitArea = minusHitArea;
    this.minusImage = minusImage;
    this.oosLayer = oosLayer;
    this.oosText = oosText;
    this.plusHitArea = plusHitArea;
    this.plusImage = plusImage;
    this.priceGroup = priceGroup;
    this.priceText = priceText;
    this.quickAddLabel = quickAddLabel;
    this.quickAddText = quickAddText;
    this.unitType = unitType;
    this.watermark = watermark;
  }

  /**
   * Kept private and exposed through getRoot, typed as the RelativeLayout that bind cast the root
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealDiscountProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root
    // comes back without them and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealDiscountProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because when it attaches it returns the parent rather
    // than the inflated root; parent only supplies the layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.deal_discount_product_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly; the
      // root is added as the parent's last child.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws when the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static DealDiscountProductItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id before searching and leaves the block on null, so only the first missing
    // view is reported; if add_remove is found but add_remove_button is not, the block exits with
    // id equal to R.id.add_remove_button and the later lookups never run.
    missingId: {
      id = R.id.add_remove;
      // findChildViewById searches the root's children and their subtrees, not the root itself; a
      // view with this id of another type fails the cast with ClassCastException instead of the
      // missing-view error.
      RelativeLayout addRemove = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (addRemove == null) {
        break missingId;
      }

      id = R.id.add_remove_button;
      LinearLayout addRemoveButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addRemoveButton == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_bg;
      RelativeLayout imageBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.item_counter_text;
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

      id = R.id.oos_layer;
      RelativeLayout oosLayer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (oosLayer == null) {
        break missingId;
      }

      id = R.id.oos_text;
      TextView oosText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oosText == null) {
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

      id = R.id.price_group;
      RelativeLayout priceGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quick_add_label;
      TextView quickAddLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickAddLabel == null) {
        break missingId;
      }

      id = R.id.quick_add_text;
      RelativeLayout quickAddText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (quickAddText == null) {
        break missingId;
      }

      id = R.id.unit_type;
      TextView unitType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      id = R.id.watermark;
      SimpleDraweeView watermark = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout root element, or it throws ClassCastException even
      // after every child was found. Seven arguments are TextViews and five are RelativeLayouts,
      // so swapping two of the same type would still compile; only the position keeps each field
      // bound to its view.
      return new DealDiscountProductItemBinding((RelativeLayout) rootView, addRemove,
          addRemoveButton, discountText, image, imageBg, itemCounterText, label, minusHitArea,
          minusImage, oosLayer, oosText, plusHitArea, plusImage, priceGroup, priceText,
          quickAddLabel, quickAddText, unitType, watermark);
    }
    // Reached only by a break. getResourceName turns the stored id into its package:type/entry
    // name, so the message names the view rather than a raw integer; the String can reuse the
    // label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
