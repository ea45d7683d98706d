/*
 * Holds the views of the price filter popup layout. inflate loads
 * R.layout.search_price_filter_popup and hands the root to bind, which looks up nine child views
 * by id and, if all are found, passes them with the root to the private constructor. The first id
 * not found stops the lookups and is reported by resource name in a NullPointerException, so a
 * binding never holds a missing view. getRoot returns the LinearLayout root that the bound views
 * sit under.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;
import co.dorrotro.components.pricebar.RangePriceBar;

import androidx.viewbinding.ViewBindings;

public final class SearchPriceFilterPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final ConstraintLayout price1;

  @NonNull
  public final ConstraintLayout price2;

  @NonNull
  public final RangePriceBar priceRangeBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvHeading;

  private SearchPriceFilterPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull Button confirmButton, @NonNull EditText etMaxPrice,
      @NonNull EditText etMinPrice, @NonNull ConstraintLayout price1,
      @NonNull ConstraintLayout price2, @NonNull RangePriceBar priceRangeBar,
      @NonNull TextView textView, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.price1 = price1;
    this.price2 = price2;
    this.priceRangeBar = priceRangeBar;
    this.textView = textView;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPriceFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as giving no parent: the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPriceFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater still uses parent to build layout params but
    // never attaches; addView below does that. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.search_price_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static SearchPriceFilterPopupBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that it still holds the last id looked up after
    // a break.
    int id;
    missingId: {
      // Each step sets id before searching. When a lookup returns null and breaks out, id is the
      // one that was missing.
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.etMaxPrice;
      EditText etMaxPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.etMinPrice;
      EditText etMinPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMinPrice == null) {
        break missingId;
      }

      id = R.id.price1;
      ConstraintLayout price1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      ConstraintLayout price2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.priceRangeBar;
      RangePriceBar priceRangeBar = (RangePriceBar) ViewBindings.findChildViewById(rootView, id);
      if (priceRangeBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast needs the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new SearchPriceFilterPopupBinding((LinearLayout) rootView, closeButton, confirmButton,
          etMaxPrice, etMinPrice, price1, price2, priceRangeBar, textView, tvHeading);
    }
    // getResourceName turns the int id into its full resource name. If the priceRangeBar lookup
    // failed, the message ends in id/priceRangeBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
