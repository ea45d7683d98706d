/*
 * Binds a basket grid card. It either inflates a layout resource or takes an inflated CardView,
 * then finds seventeen required child views by id and exposes them as public final fields
 * alongside the root. Both inflate overloads end in bind, which searches the ids in field order
 * and throws a NullPointerException naming the first one absent. The private constructor is
 * reached only when all seventeen are found. Unlike in the tag bindings, layout here is a child
 * found by id rather than the root.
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
import androidx.cardview.widget.CardView;

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class ItemsGridviewBasketBinding {
  /**
   * The card that bind was given; getRoot returns it so callers can add it to a parent or list.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout addRemove;

  @NonNull
  public final LinearLayout addRemoveButton;

  @NonNull
  public final TextView checkDealsTv;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView itemCounterText;

  @NonNull
  public final TextView label;

  /**
   * layout is found by id among the card's descendants, so it is a RelativeLayout inside the card
   * and never the card root.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final Button minusHitArea;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final Button plusHitArea;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView priceText;

  /**
   * quickAddText is declared and cast as RelativeLayout, so callers get layout methods on this
   * field rather than setText.
   */
  @NonNull
  public final RelativeLayout quickAddText;

  @NonNull
  public final TextView unitType;

  /**
   * The constructor is private: only bind supplies these arguments, after every lookup has passed.
   * Its parameter order must match the argument order in bind's return statement, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ItemsGridviewBasketBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout addRemove, @NonNull LinearLayout addRemoveButton,
      @NonNull TextView checkDealsTv, @NonNull TextView description,
      @NonNull TextView discountText, @NonNull SimpleDraweeView image,
      @NonNull TextView itemCounterText, @NonNull TextView label, @NonNull RelativeLayout layout,
      @NonNull Button minusHitArea, @NonNull ImageView minusImage, @NonNull Button plusHitArea,
      @NonNull ImageView plusImage, @NonNull RelativeLayout priceLayout,
      @NonNull TextView priceText, @NonNull RelativeLayout quickAddText,
      @NonNull TextView unitType) {
    this.rootView = rootView;
    this.addRemove = addRemove;
    this.addRemoveButton = addRemoveButton;
    this.checkDealsTv = checkDealsTv;
    this.description = description;
    this.discountText = discountText;
    this.image = image;
    this.itemCounterText = itemCounterText;
    this.label = label;
    this.layout = layout;
    this.minusHitArea = minusHitArea;
    this.minusImage = minusImage;
    this.plusHitArea = plusHitArea;
    this.plusImage = plusImage;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.quickAddText = quickAddText;
    this.unitType = unitType;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsGridviewBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsGridviewBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the CardView itself; the parent, if any, only
    // supplies layout parameters until addView attaches the card.
    View root = inflater.inflate(2131624212, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsGridviewBasketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each step records its id before searching, so a break leaves id naming the first absent
    // view; with seventeen checks in a row, a layout missing several views reports only the
    // earliest one in this order.
    missingId: {
      id = R.id.addRemove;
      RelativeLayout addRemove = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (addRemove == null) {
        break missingId;
      }

      id = R.id.addRemoveButton;
      LinearLayout addRemoveButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addRemoveButton == null) {
        break missingId;
      }

      id = R.id.checkDealsTv;
      TextView checkDealsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkDealsTv == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // R.id.item_counter_text must exist when the code is built, so renaming that id in the
      // layout breaks this line rather than failing at run time.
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

      // Unlike the tag bindings, which reuse the root, this lookup requires a separate
      // RelativeLayout with this id inside the card.
      id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.minusHitArea;
      Button minusHitArea = (Button) ViewBindings.findChildViewById(rootView, id);
      if (minusHitArea == null) {
        break missingId;
      }

      id = R.id.minusImage;
      ImageView minusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.plusHitArea;
      Button plusHitArea = (Button) ViewBindings.findChildViewById(rootView, id);
      if (plusHitArea == null) {
        break missingId;
      }

      id = R.id.plusImage;
      ImageView plusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      RelativeLayout priceLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quickAddText;
      RelativeLayout quickAddText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (quickAddText == null) {
        break missingId;
      }

      id = R.id.unitType;
      TextView unitType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      // The CardView cast runs only after every child is found, so a wrong root type shows up here
      // as ClassCastException, not as a missing-view error.
      return new ItemsGridviewBasketBinding((CardView) rootView, addRemove, addRemoveButton,
          checkDealsTv, description, discountText, image, itemCounterText, label, layout,
          minusHitArea, minusImage, plusHitArea, plusImage, priceLayout, priceText, quickAddText,
          unitType);
    }
    // getResourceName converts the stored id into its resource name, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
