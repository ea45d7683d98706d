/*
 * Holds the views of one checkout_row_item row. inflate creates the layout and hands it to bind.
 * bind looks up each required child by id, wraps the line view in CompLineBinding, and builds the
 * instance only when every lookup succeeds. A missing child ends construction with an exception
 * that names that child's resource id.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;
import androidx.viewbinding.ViewBindings;

public final class CheckoutRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkOutRowItemLabel;

  @NonNull
  public final RelativeLayout checkoutLayout;

  /**
   * Holds the wrapper, not the view itself; bind requires that view to be a FrameLayout, because
   * CompLineBinding.bind casts it.
   */
  @NonNull
  public final CompLineBinding checkoutLine;

  @NonNull
  public final TextView customizationsLabels;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final TextView exchangeRatePriceCheckout;

  @NonNull
  public final AppCompatImageView infoIconViewCheckout;

  @NonNull
  public final TextView priceCheckoutText;

  @NonNull
  public final LinearLayout startLayout;

  private CheckoutRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkOutRowItemLabel, @NonNull RelativeLayout checkoutLayout,
      @NonNull CompLineBinding checkoutLine, @NonNull TextView customizationsLabels,
      @NonNull LinearLayout endLayout, @NonNull TextView exchangeRatePriceCheckout,
      @NonNull AppCompatImageView infoIconViewCheckout, @NonNull TextView priceCheckoutText,
      @NonNull LinearLayout startLayout) {
    this.rootView = rootView;
    this.checkOutRowItemLabel = checkOutRowItemLabel;
    this.checkoutLayout = checkoutLayout;
    this.checkoutLine = checkoutLine;
    this.customizationsLabels = customizationsLabels;
    this.endLayout = endLayout;
    this.exchangeRatePriceCheckout = exchangeRatePriceCheckout;
    this.infoIconViewCheckout = infoIconViewCheckout;
    this.priceCheckoutText = priceCheckoutText;
    this.startLayout = startLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; addView then
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out past the constructor call to the exception below; checks run in
    // field order, so only the first missing view is reported.
    missingId: {
      id = R.id.checkOutRowItemLabel;
      TextView checkOutRowItemLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkOutRowItemLabel == null) {
        break missingId;
      }

      id = R.id.checkoutLayout;
      RelativeLayout checkoutLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkoutLayout == null) {
        break missingId;
      }

      id = R.id.checkoutLine;
      // Kept as a plain View and handed to CompLineBinding.bind, which does the cast and builds
      // the nested binding.
      View checkoutLine = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLine == null) {
        break missingId;
      }
      CompLineBinding binding_checkoutLine = CompLineBinding.bind(checkoutLine);

      id = R.id.customizationsLabels;
      TextView customizationsLabels = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customizationsLabels == null) {
        break missingId;
      }

      id = R.id.endLayout;
      LinearLayout endLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.exchangeRatePriceCheckout;
      TextView exchangeRatePriceCheckout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exchangeRatePriceCheckout == null) {
        break missingId;
      }

      id = R.id.infoIconViewCheckout;
      AppCompatImageView infoIconViewCheckout = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIconViewCheckout == null) {
        break missingId;
      }

      id = R.id.priceCheckoutText;
      TextView priceCheckoutText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceCheckoutText == null) {
        break missingId;
      }

      id = R.id.startLayout;
      LinearLayout startLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, so a view whose root has another type fails here with a
      // ClassCastException even if every child was found.
      return new CheckoutRowItemBinding((RelativeLayout) rootView, checkOutRowItemLabel,
          checkoutLayout, binding_checkoutLine, customizationsLabels, endLayout,
          exchangeRatePriceCheckout, infoIconViewCheckout, priceCheckoutText, startLayout);
    }
    // Reached only through a break, so id holds the lookup that failed. If endLayout is absent, id
    // is R.id.endLayout and the message ends with its full name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
