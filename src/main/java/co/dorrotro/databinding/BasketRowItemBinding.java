/*
 * Binds the basket_row_item layout. inflate builds it from R.layout.basket_row_item, and bind
 * finds eight required children in a fixed order, failing with a NullPointerException that names
 * the first id not found. One child, line, is wrapped by CompLineBinding.bind, so this binding
 * exposes a nested binding for it rather than a raw view.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class BasketRowItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. bind casts the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exchangeRatePrice;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final AppCompatImageView infoIconView;

  @NonNull
  public final TextView itemCounterText;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout labelRoot;

  /**
   * Holds the nested CompLineBinding built from the view with id line, not the view itself.
   */
  @NonNull
  public final CompLineBinding line;

  @NonNull
  public final TextView priceText;

  private BasketRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exchangeRatePrice, @NonNull SimpleDraweeView icon,
      @NonNull AppCompatImageView infoIconView, @NonNull TextView itemCounterText,
      @NonNull TextView label, @NonNull LinearLayout labelRoot, @NonNull CompLineBinding line,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.exchangeRatePrice = exchangeRatePrice;
    this.icon = icon;
    this.infoIconView = infoIconView;
    this.itemCounterText = itemCounterText;
    this.label = label;
    this.labelRoot = labelRoot;
    this.line = line;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always receives the row's own root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.basket_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it naming the missing view. For
      // example, a row lacking item_counter_text produces a message with that id's resource name.
      id = R.id.exchange_rate_price;
      TextView exchangeRatePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exchangeRatePrice == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.infoIconView;
      AppCompatImageView infoIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIconView == null) {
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

      id = R.id.labelRoot;
      LinearLayout labelRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelRoot == null) {
        break missingId;
      }

      id = R.id.line;
      // Fetched as a plain View because only its presence is checked here. The wrapping by
      // CompLineBinding.bind happens after the null check, so that call never receives null.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      CompLineBinding binding_line = CompLineBinding.bind(line);

      id = R.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws ClassCastException if
      // the view is not a ConstraintLayout.
      return new BasketRowItemBinding((ConstraintLayout) rootView, exchangeRatePrice, icon,
          infoIconView, itemCounterText, label, labelRoot, binding_line, priceText);
    }
    // Converts the id left from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
