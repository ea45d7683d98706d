/*
 * Binds the item_favorite_store layout, exposing eight child views under a LinearLayout root.
 * Among them are a ProductListView, an AppCompatCheckBox, two SimpleDraweeView images and two
 * RelativeLayout containers. Callers get an instance from inflate, which inflates and then calls
 * bind, or from bind on a tree they already have. bind looks the eight views up one by one and
 * throws on the first that is missing, so no partly filled binding is ever returned.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;
import co.dorrotro.ui.components.ProductListView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class ItemFavoriteStoreBinding implements ViewBinding {
  /**
   * The root, returned as LinearLayout by getRoot; it is not one of the eight looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the resource id favorite_dishes_view. Snake_case ids such as this one,
   * layout_favorite_dishes and store_header map to camelCase field names.
   */
  @NonNull
  public final ProductListView favoriteDishesView;

  @NonNull
  public final AppCompatCheckBox favoriteProductsToggle;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final RelativeLayout layoutFavoriteDishes;

  @NonNull
  public final TextView providerNameTextView;

  @NonNull
  public final RelativeLayout storeHeader;

  @NonNull
  public final TextView storeTagsTextView;

  @NonNull
  public final SimpleDraweeView watermark;

  /**
   * Only reachable from bind, which passes each argument after its null check, so the fields need
   * no further validation.
   */
  private ItemFavoriteStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ProductListView favoriteDishesView,
      @NonNull AppCompatCheckBox favoriteProductsToggle, @NonNull SimpleDraweeView image,
      @NonNull RelativeLayout layoutFavoriteDishes, @NonNull TextView providerNameTextView,
      @NonNull RelativeLayout storeHeader, @NonNull TextView storeTagsTextView,
      @NonNull SimpleDraweeView watermark) {
    this.rootView = rootView;
    this.favoriteDishesView = favoriteDishesView;
    this.favoriteProductsToggle = favoriteProductsToggle;
    this.image = image;
    this.layoutFavoriteDishes = layoutFavoriteDishes;
    this.providerNameTextView = providerNameTextView;
    this.storeHeader = storeHeader;
    this.storeTagsTextView = storeTagsTextView;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done detached. When attachToParent is true the root is appended with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_favorite_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing. If both
      // favoriteProductsToggle and watermark were absent, the exception names
      // favoriteProductsToggle, because the block exits at the first null.
      id = R.id.favorite_dishes_view;
      ProductListView favoriteDishesView = (ProductListView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteDishesView == null) {
        break missingId;
      }

      id = R.id.favoriteProductsToggle;
      AppCompatCheckBox favoriteProductsToggle = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (favoriteProductsToggle == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_favorite_dishes;
      RelativeLayout layoutFavoriteDishes = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFavoriteDishes == null) {
        break missingId;
      }

      id = R.id.providerNameTextView;
      TextView providerNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (providerNameTextView == null) {
        break missingId;
      }

      id = R.id.store_header;
      RelativeLayout storeHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeHeader == null) {
        break missingId;
      }

      id = R.id.storeTagsTextView;
      TextView storeTagsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeTagsTextView == null) {
        break missingId;
      }

      id = R.id.watermark;
      SimpleDraweeView watermark = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException even though all eight children were found.
      return new ItemFavoriteStoreBinding((LinearLayout) rootView, favoriteDishesView,
          favoriteProductsToggle, image, layoutFavoriteDishes, providerNameTextView, storeHeader,
          storeTagsTextView, watermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
