/*
 * Holds typed references to the eighteen required views of the search_filter_popup layout, which
 * is rooted in a LinearLayout. These are four sort buttons; brand, category and price sections
 * with their count and selection labels; and clear, close and confirm controls. inflate inflates
 * the layout and hands its root to bind. bind resolves each view by id in declaration order and
 * stops at the first one that is missing. Every field is final and set only through bind. If a
 * layout id is removed, bind throws; if a view's type changes, its cast fails.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class SearchFilterPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandCount;

  @NonNull
  public final LinearLayout brandLayout;

  /**
   * The four sort options are separate fields with fixed ids rather than a list, so adding a fifth
   * means a new field, a new constructor parameter and a new lookup in bind.
   */
  @NonNull
  public final Button btnSortBy1;

  @NonNull
  public final Button btnSortBy2;

  @NonNull
  public final Button btnSortBy3;

  @NonNull
  public final Button btnSortBy4;

  @NonNull
  public final TextView categoryCount;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView selectedBrands;

  @NonNull
  public final TextView selectedCategories;

  @NonNull
  public final TextView selectedPrice;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvPriceRange;

  /**
   * Private, so instances come only from bind, which ensures every argument is a non-null view
   * found under the root.
   */
  private SearchFilterPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView brandCount,
      @NonNull LinearLayout brandLayout, @NonNull Button btnSortBy1, @NonNull Button btnSortBy2,
      @NonNull Button btnSortBy3, @NonNull Button btnSortBy4, @NonNull TextView categoryCount,
      @NonNull LinearLayout categoryLayout, @NonNull Button clearButton,
      @NonNull ImageView closeButton, @NonNull Button confirmButton,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout priceLayout,
      @NonNull TextView selectedBrands, @NonNull TextView selectedCategories,
      @NonNull TextView selectedPrice, @NonNull TextView tvHeading, @NonNull TextView tvPriceRange) {
    this.rootView = rootView;
    this.brandCount = brandCount;
    this.brandLayout = brandLayout;
    this.btnSortBy1 = btnSortBy1;
    this.btnSortBy2 = btnSortBy2;
    this.btnSortBy3 = btnSortBy3;
    this.btnSortBy4 = btnSortBy4;
    this.categoryCount = categoryCount;
    this.categoryLayout = categoryLayout;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.mainLayout = mainLayout;
    this.priceLayout = priceLayout;
    this.selectedBrands = selectedBrands;
    this.selectedCategories = selectedCategories;
    this.selectedPrice = selectedPrice;
    this.tvHeading = tvHeading;
    this.tvPriceRange = tvPriceRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the popup's LinearLayout root. When attachToParent is true,
    // that root is added to parent here, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.search_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so the id left after a break is the first one
    // not found. If both mainLayout and tvPriceRange were missing, the message would name
    // mainLayout, because it is checked earlier.
    missingId: {
      id = R.id.brandCount;
      TextView brandCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandCount == null) {
        break missingId;
      }

      id = R.id.brandLayout;
      LinearLayout brandLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.btnSortBy1;
      Button btnSortBy1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSortBy1 == null) {
        break missingId;
      }

      id = R.id.btnSortBy2;
      Button btnSortBy2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSortBy2 == null) {
        break missingId;
      }

      id = R.id.btnSortBy3;
      Button btnSortBy3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSortBy3 == null) {
        break missingId;
      }

      id = R.id.btnSortBy4;
      Button btnSortBy4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSortBy4 == null) {
        break missingId;
      }

      id = R.id.categoryCount;
      TextView categoryCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryCount == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // closeButton is an ImageView, while clearButton and confirmButton are Buttons. A layout
      // that changes these types fails at the cast with ClassCastException, not with the
      // missing-view message.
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

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.selectedBrands;
      TextView selectedBrands = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedBrands == null) {
        break missingId;
      }

      id = R.id.selectedCategories;
      TextView selectedCategories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedCategories == null) {
        break missingId;
      }

      id = R.id.selectedPrice;
      TextView selectedPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedPrice == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvPriceRange;
      TextView tvPriceRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRange == null) {
        break missingId;
      }

      // Only reached after all eighteen lookups succeed. The root cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new SearchFilterPopupBinding((LinearLayout) rootView, brandCount, brandLayout,
          btnSortBy1, btnSortBy2, btnSortBy3, btnSortBy4, categoryCount, categoryLayout, clearButton,
          closeButton, confirmButton, mainLayout, priceLayout, selectedBrands, selectedCategories,
          selectedPrice, tvHeading, tvPriceRange);
    }
    // The id is mapped to its resource name, so the NullPointerException message names the view
    // instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
