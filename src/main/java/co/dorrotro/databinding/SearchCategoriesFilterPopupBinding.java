/*
 * Wraps the search_categories_filter_popup layout in a holder of typed view references, rooted in
 * a LinearLayout. It has the same eight child ids and types as the brand filter popup: heading
 * layout and text, close icon, search field and icon, list, and a bottom layout with a confirm
 * button. Callers either inflate or pass an existing root to bind, which resolves every child by
 * id. bind never builds a partial holder: the first absent id stops it with an exception naming
 * that id.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class SearchCategoriesFilterPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final TextView tvHeading;

  private SearchCategoriesFilterPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView closeButton,
      @NonNull Button confirmButton, @NonNull EditText etSearch,
      @NonNull RelativeLayout headingLayout, @NonNull ImageView ivSearch,
      @NonNull RecyclerView searchList, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.etSearch = etSearch;
    this.headingLayout = headingLayout;
    this.ivSearch = ivSearch;
    this.searchList = searchList;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCategoriesFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCategoriesFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of parent. If
    // attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.search_categories_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCategoriesFilterPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each records its id first, so the exception names the
    // earliest missing view. With closeButton absent, id is R.id.closeButton when the block is
    // left, and the later views are never looked up.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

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

      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      RelativeLayout headingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchList;
      RecyclerView searchList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Every local is non-null at this point. The (LinearLayout) cast fails with
      // ClassCastException if rootView is some other type.
      return new SearchCategoriesFilterPopupBinding((LinearLayout) rootView, bottomLayout,
          closeButton, confirmButton, etSearch, headingLayout, ivSearch, searchList, tvHeading);
    }
    // getResourceName maps the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
