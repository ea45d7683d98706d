/*
 * Wraps one inflated items_gridview_cell_2 layout, whose root is a RelativeLayout, and keeps a
 * direct reference to each of its 21 required child views. Either inflate overload builds the view
 * tree and passes it to bind, or a caller passes an already inflated view to bind directly. bind
 * resolves every child by ID in a fixed order and only then calls the private constructor. All
 * fields are final, so a binding stays tied to the one view tree it was built from.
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

public final class ItemsGridviewCell2Binding {
  /**
   * The view that was passed to bind, cast to RelativeLayout, and exposed through getRoot and
   * getRootLayout.
   */
  private final RelativeLayout rootView;

  /**
   * No public child field is ever null, because bind builds an instance only after every lookup
   * has succeeded.
   */
  public final LinearLayout addRemoveLayout;

  public final TextView discountText;

  public final SimpleDraweeView image;

  public final RelativeLayout imageBg;

  public final RelativeLayout itemCounter;

  public final TextView itemCounterText;

  public final TextView label;

  public final Button minusButton;

  public final ImageView minusImage;

  public final RelativeLayout oosLayer;

  public final TextView oosText;

  public final Button plusButton;

  public final ImageView plusImage;

  public final RelativeLayout priceGroup;

  public final TextView priceText;

  public final TextView productTag;

  public final RelativeLayout quickAddButton;

  public final ImageView quickAddButtonImage;

  public final TextView quickAddButtonText;

  public final TextView unitType;

  public final SimpleDraweeView watermark;

  /**
   * Private, so bind is the only way to get an instance; it stores references and does no checking
   * of its own.
   */
  private ItemsGridviewCell2Binding(RelativeLayout rootView, LinearLayout addRemoveLayout,
      TextView discountText, SimpleDraweeView image, RelativeLayout imageBg,
      RelativeLayout itemCounter, TextView itemCounterText, TextView label, Button minusButton,
      ImageView minusImage, RelativeLayout oosLayer, TextView oosText, Button plusButton,
      ImageView plusImage, RelativeLayout priceGroup, TextView priceText, TextView productTag,
      RelativeLayout quickAddButton, ImageView quickAddButtonImage, TextView quickAddButtonText,
      TextView unitType, SimpleDraweeView watermark) {
    this.rootView = rootView;
    this.addRemoveLayout = addRemoveLayout;
    this.discountText = discountText;
    this.image = image;
    this.imageBg = imageBg;
    this.itemCounter = itemCounter;
    this.itemCounterText = itemCounterText;
    this.label = label;
    this.minusButton = minusButton;
    this.minusImage = minusImage;
    this.oosLayer = oosLayer;
    this.oosText = oosText;
    this.plusButton = plusButton;
    this.plusImage = plusImage;
    this.priceGroup = priceGroup;
    this.priceText = priceText;
    this.productTag = productTag;
    this.quickAddButton = quickAddButton;
    this.quickAddButtonImage = quickAddButtonImage;
    this.quickAddButtonText = quickAddButtonText;
    this.unitType = unitType;
    this.watermark = watermark;
  }

  /**
   * Lookups run top to bottom, and the first ID that cannot be found ends the search. If both
   * label and watermark are absent, the error names label. rootView must be this layout's root and
   * a RelativeLayout; otherwise the cast at the end throws ClassCastException even after every
   * lookup has passed.
   */
  public static ItemsGridviewCell2Binding bind(View rootView) {
    // Reassigned before each lookup, so after a break it still holds the ID of the view that
    // failed.
    int id;
    // Single exit for failures: a null lookup breaks out to the error code below, while the
    // success path returns from inside the block and never reaches it.
    missingId: {
      // Each step follows the same pattern: record the ID, search rootView's descendants for it,
      // and break out if it is not found.
      id = R.id.add_remove_layout;
      LinearLayout addRemoveLayout = ViewBindings.findChildViewById(rootView, R.id.add_remove_layout);
      if (addRemoveLayout == null) {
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

      id = R.id.item_counter;
      RelativeLayout itemCounter = ViewBindings.findChildViewById(rootView, R.id.item_counter);
      if (itemCounter == null) {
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

      id = R.id.minus_button;
      Button minusButton = ViewBindings.findChildViewById(rootView, R.id.minus_button);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.minus_image;
      ImageView minusImage = ViewBindings.findChildViewById(rootView, R.id.minus_image);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.oos_layer;
      RelativeLayout oosLayer = ViewBindings.findChildViewById(rootView, R.id.oos_layer);
      if (oosLayer == null) {
        break missingId;
      }

      id = R.id.oos_text;
      TextView oosText = ViewBindings.findChildViewById(rootView, R.id.oos_text);
      if (oosText == null) {
        break missingId;
      }

      id = R.id.plus_button;
      Button plusButton = ViewBindings.findChildViewById(rootView, R.id.plus_button);
      if (plusButton == null) {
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

      id = R.id.product_tag;
      TextView productTag = ViewBindings.findChildViewById(rootView, R.id.product_tag);
      if (productTag == null) {
        break missingId;
      }

      id = R.id.quick_add_button;
      RelativeLayout quickAddButton = ViewBindings.findChildViewById(rootView, R.id.quick_add_button);
      if (quickAddButton == null) {
        break missingId;
      }

      id = R.id.quick_add_button_image;
      ImageView quickAddButtonImage = ViewBindings.findChildViewById(rootView, R.id.quick_add_button_image);
      if (quickAddButtonImage == null) {
        break missingId;
      }

      id = R.id.quick_add_button_text;
      TextView quickAddButtonText = ViewBindings.findChildViewById(rootView, R.id.quick_add_button_text);
      if (quickAddButtonText == null) {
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

      return new ItemsGridviewCell2Binding((RelativeLayout) rootView, addRemoveLayout, discountText,
          image, imageBg, itemCounter, itemCounterText, label, minusButton, minusImage, oosLayer,
          oosText, plusButton, plusImage, priceGroup, priceText, productTag, quickAddButton,
          quickAddButtonImage, quickAddButtonText, unitType, watermark);
    }
    // Turns the integer ID into its package-qualified resource name, so the crash message names
    // the view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails fast instead of producing a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root's own layout_ attributes produce no LayoutParams, so whoever adds the
   * view later has to supply them.
   */
  public static ItemsGridviewCell2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it.
   */
  public static ItemsGridviewCell2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false here: the parent only supplies matching LayoutParams, and the inflater
    // then returns the new root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.items_gridview_cell_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same object as getRootLayout, typed as a plain View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }
}
