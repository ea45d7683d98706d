/*
 * Binds one inflated items_gridview_cell_large layout, rooted in a RelativeLayout, to 18 public
 * fields, one per required child view. Its lookups include brand_label but not the oos_layer or
 * oos_text views. inflate creates the tree and passes it to bind, which finds each child by ID in
 * order and either returns a complete binding or throws on the first missing view. The binding
 * holds only final references and carries no other state.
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

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class ItemsGridviewCellLargeBinding {
  /**
   * Root of the bound tree, identical to the view given to bind.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once by the constructor and is never null, because bind checks
   * every lookup first.
   */
  public final RelativeLayout addRemove;

  public final LinearLayout addRemoveButton;

  public final TextView brandLabel;

  public final TextView discountText;

  public final SimpleDraweeView image;

  public final RelativeLayout imageBg;

  public final TextView itemCounterText;

  public final TextView label;

  public final Button minusHitArea;

  public final ImageView minusImage;

  public final Button plusHitArea;

  public final ImageView plusImage;

  public final RelativeLayout priceGroup;

  public final TextView priceText;

  public final TextView quickAddLabel;

  public final RelativeLayout quickAddText;

  public final TextView unitType;

  public final SimpleDraweeView watermark;

  /**
   * Private constructor; bind does all validation before calling it.
   */
  private ItemsGridviewCellLargeBinding(RelativeLayout rootView, RelativeLayout addRemove,
      LinearLayout addRemoveButton, TextView brandLabel, TextView discountText,
      SimpleDraweeView image, RelativeLayout imageBg, TextView itemCounterText, TextView label,
      Button minusHitArea, ImageView minusImage, Button plusHitArea, ImageView plusImage,
      RelativeLayout priceGroup, TextView priceText, TextView quickAddLabel,
      RelativeLayout quickAddText, TextView unitType, SimpleDraweeView watermark) {
    this.rootView = rootView;
    this.addRemove = addRemove;
    this.addRemoveButton = addRemoveButton;
    this.brandLabel = brandLabel;
    this.discountText = discountText;
    this.image = image;
    this.imageBg = imageBg;
    this.itemCounterText = itemCounterText;
    this.label = label;
    this.minusHitArea = minusHitArea;
    this.minusImage = minusImage;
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
   * Performs 18 lookups in a fixed sequence and stops at the first ID that is absent. A view tree
   * from a different cell layout that lacks brand_label therefore fails at that step, after
   * add_remove and add_remove_button have already matched.
   */
  public static ItemsGridviewCellLargeBinding bind(View rootView) {
    // Always holds the ID most recently looked up, which after a break is the one that was not
    // found.
    int id;
    // The labeled block separates the two outcomes: return from inside on success, break to the
    // throw below on any missing view.
    missingId: {
      id = R.id.add_remove;
      RelativeLayout addRemove = ViewBindings.findChildViewById(rootView, R.id.add_remove);
      if (addRemove == null) {
        break missingId;
      }

      id = R.id.add_remove_button;
      LinearLayout addRemoveButton = ViewBindings.findChildViewById(rootView, R.id.add_remove_button);
      if (addRemoveButton == null) {
        break missingId;
      }

      // This lookup makes brand_label mandatory, so any layout bound here must define it.
      id = R.id.brand_label;
      TextView brandLabel = ViewBindings.findChildViewById(rootView, R.id.brand_label);
      if (brandLabel == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, R.id.discount_text);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_bg;
      RelativeLayout imageBg = ViewBindings.findChildViewById(rootView, R.id.image_bg);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.item_counter_text;
      TextView itemCounterText = ViewBindings.findChildViewById(rootView, R.id.item_counter_text);
      if (itemCounterText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.minus_hit_area;
      Button minusHitArea = ViewBindings.findChildViewById(rootView, R.id.minus_hit_area);
      if (minusHitArea == null) {
        break missingId;
      }

      id = R.id.minus_image;
      ImageView minusImage = ViewBindings.findChildViewById(rootView, R.id.minus_image);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.plus_hit_area;
      Button plusHitArea = ViewBindings.findChildViewById(rootView, R.id.plus_hit_area);
      if (plusHitArea == null) {
        break missingId;
      }

      id = R.id.plus_image;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, R.id.plus_image);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.price_group;
      RelativeLayout priceGroup = ViewBindings.findChildViewById(rootView, R.id.price_group);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quick_add_label;
      TextView quickAddLabel = ViewBindings.findChildViewById(rootView, R.id.quick_add_label);
      if (quickAddLabel == null) {
        break missingId;
      }

      id = R.id.quick_add_text;
      RelativeLayout quickAddText = ViewBindings.findChildViewById(rootView, R.id.quick_add_text);
      if (quickAddText == null) {
        break missingId;
      }

      id = R.id.unit_type;
      TextView unitType = ViewBindings.findChildViewById(rootView, R.id.unit_type);
      if (unitType == null) {
        break missingId;
      }

      id = R.id.watermark;
      SimpleDraweeView watermark = ViewBindings.findChildViewById(rootView, R.id.watermark);
      if (watermark == null) {
        break missingId;
      }

      // Only reached after all lookups succeed. The cast requires rootView to actually be a
      // RelativeLayout.
      return new ItemsGridviewCellLargeBinding((RelativeLayout) rootView, addRemove,
          addRemoveButton, brandLabel, discountText, image, imageBg, itemCounterText, label,
          minusHitArea, minusImage, plusHitArea, plusImage, priceGroup, priceText, quickAddLabel,
          quickAddText, unitType, watermark);
    }
    // Converts the failing integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates detached from any parent, so the root gets no LayoutParams from its layout_
   * attributes at this point.
   */
  public static ItemsGridviewCellLargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemsGridviewCellLargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the new root. A supplied parent
    // is used only to create fitting LayoutParams.
    View root = inflater.inflate(R.layout.items_gridview_cell_large, parent, false);
    // Attaching manually means a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same RelativeLayout as getRootLayout, returned as a View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }
}
